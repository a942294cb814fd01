/*
 * Fragment-component entry point with one method that injects the fields of a given
 * KakaoMapFragment; the component is cast to this type to reach it.
 */
package norsaria.driver.mobileapp.ui.mapv2.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KakaoMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface KakaoMapFragment_GeneratedInjector {
  void injectKakaoMapFragment(KakaoMapFragment kakaoMapFragment);
}
