/*
 * Supplies the String key for SignatureViewModel, qualified by the HiltViewModelMap KeySet. get()
 * and provide() both return the key module's value after a null check. create() hands out one
 * shared instance, which holds no state.
 */
package norsaria.driver.mobileapp.ui.sign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SignatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SignatureKeyFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the key module returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(SignatureViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class, and so INSTANCE, is initialized only when create() first runs. The JVM runs
   * that once, so no lock is needed.
   */
  private static final class SignatureKeyFactoryHolder {
    private static final SignatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignatureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
