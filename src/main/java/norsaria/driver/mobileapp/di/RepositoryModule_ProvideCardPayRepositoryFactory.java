/*
 * Produces a CardPayRepository from the Retrofit API service and the preferences service by
 * calling RepositoryModule.INSTANCE.provideCardPayRepository. Both providers are held until get(),
 * which resolves them in order and then applies the not-null check to the module's result.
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
import norsaria.driver.mobileapp.ui.card.CardPayRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCardPayRepositoryFactory implements Factory<CardPayRepository> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  /**
   * Takes the providers without calling them, so building this factory has no side effects on
   * either service.
   */
  public RepositoryModule_ProvideCardPayRepositoryFactory(
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public CardPayRepository get() {
    // The retrofit provider is resolved before the preferences provider. No result is stored, so
    // each call reaches the module again.
    return provideCardPayRepository(retrofitServiceProvider.get(), preferencesServiceProvider.get());
  }

  public static RepositoryModule_ProvideCardPayRepositoryFactory create(
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new RepositoryModule_ProvideCardPayRepositoryFactory(retrofitServiceProvider, preferencesServiceProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a consumer never receives a missing
   * repository.
   */
  public static CardPayRepository provideCardPayRepository(RetrofitService retrofitService,
      PreferencesService preferencesService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCardPayRepository(retrofitService, preferencesService));
  }
}
