/*
 * Entry point on the fragment component. Hilt_ControlDriverInaviFragment.inject casts its
 * component to this interface and calls the one method once per fragment instance.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ControlDriverInaviFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ControlDriverInaviFragment_GeneratedInjector {
  void injectControlDriverInaviFragment(ControlDriverInaviFragment controlDriverInaviFragment);
}
