/*
 * The fragment component is cast to this interface when AssignTMapFragment is attached.
 */
package norsaria.driver.mobileapp.ui.assign.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects AssignTMapFragment.
 */
@OriginatingElement(
    topLevelClass = AssignTMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AssignTMapFragment_GeneratedInjector {
  /**
   * Implemented by the component to set the fragment's injected members.
   */
  void injectAssignTMapFragment(AssignTMapFragment assignTMapFragment);
}
