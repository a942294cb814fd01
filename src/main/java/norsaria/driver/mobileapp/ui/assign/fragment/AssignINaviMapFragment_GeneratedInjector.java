/*
 * When AssignINaviMapFragment is attached, Hilt_AssignINaviMapFragment casts the fragment
 * component to this interface and calls its single method once to set the fragment's injected
 * fields.
 */
package norsaria.driver.mobileapp.ui.assign.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects AssignINaviMapFragment.
 */
@OriginatingElement(
    topLevelClass = AssignINaviMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AssignINaviMapFragment_GeneratedInjector {
  void injectAssignINaviMapFragment(AssignINaviMapFragment assignINaviMapFragment);
}
