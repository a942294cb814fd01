/*
 * Hilt entry point installed in ActivityComponent; casting the activity component to it and
 * calling injectMapRouteActivity fills a MapRouteActivity's injected fields.
 */
package norsaria.driver.mobileapp.ui.route;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapRouteActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MapRouteActivity_GeneratedInjector {
  void injectMapRouteActivity(MapRouteActivity mapRouteActivity);
}
