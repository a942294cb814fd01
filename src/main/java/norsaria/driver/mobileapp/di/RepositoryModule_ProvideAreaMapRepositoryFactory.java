package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.retrofit.RetrofitService;
import norsaria.driver.mobileapp.ui.area.model.AreaMapRepository;

/**
 * Builds AreaMapRepository from RetrofitService alone.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideAreaMapRepositoryFactory implements Factory<AreaMapRepository> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  public RepositoryModule_ProvideAreaMapRepositoryFactory(Provider<RetrofitService> retrofitServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public AreaMapRepository get() {
    return provideAreaMapRepository(retrofitServiceProvider.get());
  }

  public static RepositoryModule_ProvideAreaMapRepositoryFactory create(Provider<RetrofitService> retrofitServiceProvider) {
    return new RepositoryModule_ProvideAreaMapRepositoryFactory(retrofitServiceProvider);
  }

  public static AreaMapRepository provideAreaMapRepository(RetrofitService retrofitService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAreaMapRepository(retrofitService));
  }
}
