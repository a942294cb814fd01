package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import norsaria.driver.mobileapp.model.WebAddress;
import norsaria.driver.mobileapp.retrofit.RetrofitService;

/**
 * Unscoped binding. Every get() builds a new RetrofitService on the current b_rest address.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideBaseApiServiceFactory implements Factory<RetrofitService> {
  private final Provider<WebAddress> apiInfoProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public RepositoryModule_ProvideBaseApiServiceFactory(Provider<WebAddress> apiInfoProvider, Provider<Retrofit.Builder> builderProvider) {
    this.apiInfoProvider = apiInfoProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public RetrofitService get() {
    return provideBaseApiService(apiInfoProvider.get(), builderProvider.get());
  }

  public static RepositoryModule_ProvideBaseApiServiceFactory create(Provider<WebAddress> apiInfoProvider, Provider<Retrofit.Builder> builderProvider) {
    return new RepositoryModule_ProvideBaseApiServiceFactory(apiInfoProvider, builderProvider);
  }

  public static RetrofitService provideBaseApiService(WebAddress apiInfo, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBaseApiService(apiInfo, builder));
  }
}
