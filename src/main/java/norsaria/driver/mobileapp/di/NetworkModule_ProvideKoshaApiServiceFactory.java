/*
 * Supplies KoshaService from the Retrofit bound under the Named qualifier. Each get() pulls that
 * Retrofit and lets NetworkModule create the service, throwing NullPointerException on a null
 * result.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import norsaria.driver.mobileapp.retrofit.KoshaService;

/**
 * Singleton KoshaService created from the named Kosha Retrofit.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideKoshaApiServiceFactory implements Factory<KoshaService> {
  /**
   * Must be the Retrofit named "kosha"; the unnamed Retrofit is a separate binding even though
   * both use the same base address.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideKoshaApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KoshaService get() {
    return provideKoshaApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideKoshaApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideKoshaApiServiceFactory(retrofitProvider);
  }

  public static KoshaService provideKoshaApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKoshaApiService(retrofit));
  }
}
