/*
 * Hilt entry point installed in FragmentComponent; Hilt_KakaoMapRouteFragment casts its component
 * to it and calls injectKakaoMapRouteFragment to fill the fragment's fields.
 */
package norsaria.driver.mobileapp.ui.route.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KakaoMapRouteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface KakaoMapRouteFragment_GeneratedInjector {
  void injectKakaoMapRouteFragment(KakaoMapRouteFragment kakaoMapRouteFragment);
}
