/*
 * Supplies the String key for SettingViewModel, qualified by the HiltViewModelMap KeySet. get()
 * and provide() both return the key module's value after a null check. create() hands out one
 * shared instance, which holds no state.
 */
package norsaria.driver.mobileapp.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SettingKeyFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the key module returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(SettingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class, and so INSTANCE, is initialized only when create() first runs. The JVM runs
   * that once, so no lock is needed.
   */
  private static final class SettingKeyFactoryHolder {
    private static final SettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
