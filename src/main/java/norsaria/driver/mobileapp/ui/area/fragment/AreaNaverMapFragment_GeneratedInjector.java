/*
 * Defines the method that the fragment component implements to set AreaNaverMapFragment's injected
 * fields. Hilt_AreaNaverMapFragment.inject calls it once per fragment.
 */
package norsaria.driver.mobileapp.ui.area.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AreaNaverMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AreaNaverMapFragment_GeneratedInjector {
  void injectAreaNaverMapFragment(AreaNaverMapFragment areaNaverMapFragment);
}
