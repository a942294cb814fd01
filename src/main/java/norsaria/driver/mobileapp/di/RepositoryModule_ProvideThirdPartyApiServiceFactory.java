/*
 * Creates the ThirdPartyVaccountRetrofitService from a WebAddress and a Retrofit.Builder via
 * RepositoryModule.INSTANCE.provideThirdPartyApiService. It takes the same two input types as the
 * FileRetrofitService factory, so both services depend on whatever WebAddress and Retrofit.Builder
 * bindings the component supplies.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import norsaria.driver.mobileapp.model.WebAddress;
import norsaria.driver.mobileapp.retrofit.ThirdPartyVaccountRetrofitService;

/**
 * No scope is recorded, so the component gives no reuse guarantee and each get() asks the module
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideThirdPartyApiServiceFactory implements Factory<ThirdPartyVaccountRetrofitService> {
  private final Provider<WebAddress> apiInfoProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public RepositoryModule_ProvideThirdPartyApiServiceFactory(Provider<WebAddress> apiInfoProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.apiInfoProvider = apiInfoProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public ThirdPartyVaccountRetrofitService get() {
    return provideThirdPartyApiService(apiInfoProvider.get(), builderProvider.get());
  }

  public static RepositoryModule_ProvideThirdPartyApiServiceFactory create(
      Provider<WebAddress> apiInfoProvider, Provider<Retrofit.Builder> builderProvider) {
    return new RepositoryModule_ProvideThirdPartyApiServiceFactory(apiInfoProvider, builderProvider);
  }

  public static ThirdPartyVaccountRetrofitService provideThirdPartyApiService(WebAddress apiInfo,
      Retrofit.Builder builder) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideThirdPartyApiService(apiInfo, builder));
  }
}
