/*
 * Hands out ControlMapViewModel's view model key, taken from KeyModule.provide and checked for
 * null. The factory holds no state, so create returns one shared instance and get just calls
 * provide.
 */
package norsaria.driver.mobileapp.ui.map_control;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the key string that registers ControlMapViewModel in Hilt's view model map.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ControlMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ControlMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(ControlMapViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final ControlMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ControlMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
