/*
 * Supplies the unqualified Retrofit. Each get() fetches the shared builder, and
 * NetworkModule.provideRetrofit sets the bootstrap address and calls build(). A null result is
 * rejected.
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
 * Singleton Retrofit on the bootstrap address from the app setting.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  /**
   * The address is looked up when this runs, so a Retrofit that is already cached keeps the
   * address it was built with.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(builderProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideRetrofitFactory(builderProvider);
  }

  public static Retrofit provideRetrofit(Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(builder));
  }
}
