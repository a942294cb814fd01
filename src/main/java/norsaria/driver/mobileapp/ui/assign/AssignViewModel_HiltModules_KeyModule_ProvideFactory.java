/*
 * Supplies the String that Hilt binds under the HiltViewModelMap.KeySet qualifier for
 * AssignViewModel. get() and provide() both return the value from
 * AssignViewModel_HiltModules.KeyModule.provide(), and create() returns one shared instance.
 */
package norsaria.driver.mobileapp.ui.assign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AssignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AssignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's precondition throws if the module returns null, so a null key never reaches Hilt.
    return Preconditions.checkNotNullFromProvides(AssignViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create() call, and JVM class initialization
   * builds exactly one instance even when first calls overlap.
   */
  private static final class InstanceHolder {
    private static final AssignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
