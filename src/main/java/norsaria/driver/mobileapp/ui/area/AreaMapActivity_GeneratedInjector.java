/*
 * Hilt entry point installed in the activity component; its one method injects the dependencies of
 * an AreaMapActivity instance.
 */
package norsaria.driver.mobileapp.ui.area;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AreaMapActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AreaMapActivity_GeneratedInjector {
  void injectAreaMapActivity(AreaMapActivity areaMapActivity);
}
