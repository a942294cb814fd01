/*
 * Finishes the shared Retrofit.Builder into the Kosha Retrofit: get() fetches the builder, and
 * NetworkModule.provideKoshaRetrofit sets its base address and builds. A null result is rejected.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Singleton Retrofit for KoshaService, kept apart from the bootstrap Retrofit by its name.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideKoshaRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideKoshaRetrofitFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  /**
   * Each call builds a new Retrofit. Because the builder is shared, the address set here stays on
   * it for the next caller, and nothing in this factory resets it.
   */
  @Override
  public Retrofit get() {
    return provideKoshaRetrofit(builderProvider.get());
  }

  public static NetworkModule_ProvideKoshaRetrofitFactory create(Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideKoshaRetrofitFactory(builderProvider);
  }

  public static Retrofit provideKoshaRetrofit(Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKoshaRetrofit(builder));
  }
}
