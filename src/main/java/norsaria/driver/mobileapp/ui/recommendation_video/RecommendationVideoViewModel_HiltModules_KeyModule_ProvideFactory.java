/*
 * Dagger factory for the key-set string. Both get() and the static provide() return
 * RecommendationVideoViewModel_HiltModules.KeyModule.provide() after a null check, and create()
 * always returns the same shared instance.
 */
package norsaria.driver.mobileapp.ui.recommendation_video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the string key that registers RecommendationVideoViewModel in Hilt's ViewModel key set.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecommendationVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecommendationVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(RecommendationVideoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the instance is built the first time create() touches InstanceHolder, and class
   * initialization runs once, so no locking is needed.
   */
  private static final class InstanceHolder {
    private static final RecommendationVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendationVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
