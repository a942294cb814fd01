/*
 * Entry point installed in the fragment component. Casting that component to this interface and
 * calling its one method fills the injected members of MainOrderListTabFragment.
 */
package norsaria.driver.mobileapp.ui.main.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainOrderListTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainOrderListTabFragment_GeneratedInjector {
  void injectMainOrderListTabFragment(MainOrderListTabFragment mainOrderListTabFragment);
}
