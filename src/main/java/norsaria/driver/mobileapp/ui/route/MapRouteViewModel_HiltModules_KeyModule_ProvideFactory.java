/*
 * create() returns one shared instance kept in a nested holder class. get() and the static
 * provide() both return KeyModule.provide()'s string after a non-null check.
 */
package norsaria.driver.mobileapp.ui.route;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the key string that registers MapRouteViewModel in Hilt's view model map.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MapRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method throws here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(MapRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, that is, on the first create() call.
     */
    private static final MapRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
