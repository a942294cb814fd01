/*
 * Entry point installed in the fragment component. Casting that component to this interface and
 * calling its one method fills MainDoneListTabFragment's injected members.
 */
package norsaria.driver.mobileapp.ui.main.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainDoneListTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainDoneListTabFragment_GeneratedInjector {
  void injectMainDoneListTabFragment(MainDoneListTabFragment mainDoneListTabFragment);
}
