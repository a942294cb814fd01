/*
 * Supplies the shared WebAddress by delegating to NetworkModule.provideApiInfo and rejecting a
 * null result. With no inputs, one factory object serves all requests.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.driver.mobileapp.model.WebAddress;

/**
 * Singleton binding for the app-wide WebAddress. It starts empty and is filled in when the
 * address server answers.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideApiInfoFactory implements Factory<WebAddress> {
  @Override
  public WebAddress get() {
    return provideApiInfo();
  }

  public static NetworkModule_ProvideApiInfoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebAddress provideApiInfo() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiInfo());
  }

  /**
   * Lazy holder: the factory is created the first time create() reads INSTANCE, and class
   * initialization makes that happen only once.
   */
  private abstract static class InstanceHolder {
    private static final NetworkModule_ProvideApiInfoFactory INSTANCE = new NetworkModule_ProvideApiInfoFactory();
  }
}
