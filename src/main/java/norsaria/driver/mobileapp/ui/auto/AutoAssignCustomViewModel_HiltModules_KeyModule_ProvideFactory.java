/*
 * Supplies the String that Hilt binds under the HiltViewModelMap.KeySet qualifier for
 * AutoAssignCustomViewModel. get() and provide() both return the value from
 * AutoAssignCustomViewModel_HiltModules.KeyModule.provide(), and create() returns one shared
 * instance.
 */
package norsaria.driver.mobileapp.ui.auto;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AutoAssignCustomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AutoAssignCustomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's precondition throws if the module returns null, so a null key never reaches Hilt.
    return Preconditions.checkNotNullFromProvides(AutoAssignCustomViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create() call, and JVM class initialization
   * builds exactly one instance even when first calls overlap.
   */
  private static final class InstanceHolder {
    private static final AutoAssignCustomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoAssignCustomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
