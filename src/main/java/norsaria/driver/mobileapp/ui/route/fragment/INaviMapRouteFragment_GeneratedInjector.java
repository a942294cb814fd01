/*
 * Hilt entry point installed in FragmentComponent; Hilt_INaviMapRouteFragment casts its component
 * to it and calls injectINaviMapRouteFragment to fill the fragment's fields.
 */
package norsaria.driver.mobileapp.ui.route.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = INaviMapRouteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface INaviMapRouteFragment_GeneratedInjector {
  void injectINaviMapRouteFragment(INaviMapRouteFragment iNaviMapRouteFragment);
}
