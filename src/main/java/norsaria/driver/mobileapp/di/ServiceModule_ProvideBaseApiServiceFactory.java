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
 * Unscoped: every get() builds a new RetrofitService on the current b_rest, or on the bootstrap
 * address while b_rest is blank.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideBaseApiServiceFactory implements Factory<RetrofitService> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<WebAddress> apiInfoProvider;

  public ServiceModule_ProvideBaseApiServiceFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<WebAddress> apiInfoProvider) {
    this.builderProvider = builderProvider;
    this.apiInfoProvider = apiInfoProvider;
  }

  @Override
  public RetrofitService get() {
    return provideBaseApiService(builderProvider.get(), apiInfoProvider.get());
  }

  public static ServiceModule_ProvideBaseApiServiceFactory create(Provider<Retrofit.Builder> builderProvider,
      Provider<WebAddress> apiInfoProvider) {
    return new ServiceModule_ProvideBaseApiServiceFactory(builderProvider, apiInfoProvider);
  }

  public static RetrofitService provideBaseApiService(Retrofit.Builder builder, WebAddress apiInfo) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBaseApiService(builder, apiInfo));
  }
}
