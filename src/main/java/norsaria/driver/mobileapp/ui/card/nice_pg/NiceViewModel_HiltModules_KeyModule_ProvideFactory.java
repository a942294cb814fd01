/*
 * Supplies the string key Hilt uses to find NiceViewModel: get() and provide() both delegate to
 * KeyModule.provide() and reject a null result, while create() returns one shared instance because
 * the factory holds no state.
 */
package norsaria.driver.mobileapp.ui.card.nice_pg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null, so a missing key fails at
    // once.
    return Preconditions.checkNotNullFromProvides(NiceViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialised on the first create() call, and JVM class initialisation
  // creates exactly one instance across threads.
  private static final class InstanceHolder {
    private static final NiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
