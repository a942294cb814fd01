/*
 * Entry point on the fragment component. Hilt_ControlDriverNaverFragment.inject casts its
 * component to this interface and calls the one method once per fragment instance.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ControlDriverNaverFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ControlDriverNaverFragment_GeneratedInjector {
  void injectControlDriverNaverFragment(ControlDriverNaverFragment controlDriverNaverFragment);
}
