/*
 * Fragment-component entry point that Hilt_TMapFragment.inject casts its component to, then calls
 * once to inject a TMapFragment's fields.
 */
package norsaria.driver.mobileapp.ui.mapv2.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TMapFragment_GeneratedInjector {
  void injectTMapFragment(TMapFragment tMapFragment);
}
