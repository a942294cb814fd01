package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.retrofit.KoshaService;
import norsaria.driver.mobileapp.ui.recommendation_video.model.RecommendationVideoRepository;

/**
 * Builds RecommendationVideoRepository from the KoshaService.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideRecommendationVideoRepositoryFactory implements Factory<RecommendationVideoRepository> {
  private final Provider<KoshaService> koshaServiceProvider;

  public RepositoryModule_ProvideRecommendationVideoRepositoryFactory(Provider<KoshaService> koshaServiceProvider) {
    this.koshaServiceProvider = koshaServiceProvider;
  }

  @Override
  public RecommendationVideoRepository get() {
    return provideRecommendationVideoRepository(koshaServiceProvider.get());
  }

  public static RepositoryModule_ProvideRecommendationVideoRepositoryFactory create(Provider<KoshaService> koshaServiceProvider) {
    return new RepositoryModule_ProvideRecommendationVideoRepositoryFactory(koshaServiceProvider);
  }

  public static RecommendationVideoRepository provideRecommendationVideoRepository(KoshaService koshaService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRecommendationVideoRepository(koshaService));
  }
}
