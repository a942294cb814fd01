/*
 * Creates the FileRetrofitService from a WebAddress and a Retrofit.Builder by handing both to
 * RepositoryModule.INSTANCE.provideFileApiService. The class records no scope, so every get()
 * resolves both providers again and asks the module again.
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
import norsaria.driver.mobileapp.retrofit.FileRetrofitService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideFileApiServiceFactory implements Factory<FileRetrofitService> {
  private final Provider<WebAddress> apiInfoProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public RepositoryModule_ProvideFileApiServiceFactory(Provider<WebAddress> apiInfoProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.apiInfoProvider = apiInfoProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public FileRetrofitService get() {
    // The address provider is resolved before the builder provider, matching the module method's
    // parameter order.
    return provideFileApiService(apiInfoProvider.get(), builderProvider.get());
  }

  public static RepositoryModule_ProvideFileApiServiceFactory create(
      Provider<WebAddress> apiInfoProvider, Provider<Retrofit.Builder> builderProvider) {
    return new RepositoryModule_ProvideFileApiServiceFactory(apiInfoProvider, builderProvider);
  }

  /**
   * A null service from the module causes NullPointerException here rather than at a later use of
   * the service.
   */
  public static FileRetrofitService provideFileApiService(WebAddress apiInfo, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFileApiService(apiInfo, builder));
  }
}
