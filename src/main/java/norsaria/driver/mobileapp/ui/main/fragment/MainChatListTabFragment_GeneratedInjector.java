/*
 * Entry point installed in the fragment component. Casting that component to this interface and
 * calling its one method fills MainChatListTabFragment's injected members.
 */
package norsaria.driver.mobileapp.ui.main.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainChatListTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainChatListTabFragment_GeneratedInjector {
  void injectMainChatListTabFragment(MainChatListTabFragment mainChatListTabFragment);
}
