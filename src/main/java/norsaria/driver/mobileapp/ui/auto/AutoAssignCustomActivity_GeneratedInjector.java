/*
 * Hilt entry point in the activity component: calling injectAutoAssignCustomActivity with an
 * AutoAssignCustomActivity sets that activity's injected members from the activity-scoped graph.
 */
package norsaria.driver.mobileapp.ui.auto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AutoAssignCustomActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AutoAssignCustomActivity_GeneratedInjector {
  void injectAutoAssignCustomActivity(AutoAssignCustomActivity autoAssignCustomActivity);
}
