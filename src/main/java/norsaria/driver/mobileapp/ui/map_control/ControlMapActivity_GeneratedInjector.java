/*
 * Entry point installed in the activity component. Casting that component to this interface and
 * calling its one method fills ControlMapActivity's injected members.
 */
package norsaria.driver.mobileapp.ui.map_control;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ControlMapActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ControlMapActivity_GeneratedInjector {
  void injectControlMapActivity(ControlMapActivity controlMapActivity);
}
