/*
 * Builds a MapRepository from the Retrofit API service and the preferences service through
 * RepositoryModule.INSTANCE.provideMapRepository. The factory stores only providers, so
 * constructing it touches neither service. Resolution happens in get(), and the non-null check
 * then guards the module's result.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.datastore.PreferencesService;
import norsaria.driver.mobileapp.retrofit.RetrofitService;
import norsaria.driver.mobileapp.ui.mapv2.model.MapRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideMapRepositoryFactory implements Factory<MapRepository> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  public RepositoryModule_ProvideMapRepositoryFactory(
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public MapRepository get() {
    // Each call resolves both providers and invokes the module again, since nothing is cached in
    // this class. The ViewModelScoped metadata is what limits the result to one per view model.
    return provideMapRepository(retrofitServiceProvider.get(), preferencesServiceProvider.get());
  }

  public static RepositoryModule_ProvideMapRepositoryFactory create(
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new RepositoryModule_ProvideMapRepositoryFactory(retrofitServiceProvider, preferencesServiceProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static MapRepository provideMapRepository(RetrofitService retrofitService,
      PreferencesService preferencesService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMapRepository(retrofitService, preferencesService));
  }
}
