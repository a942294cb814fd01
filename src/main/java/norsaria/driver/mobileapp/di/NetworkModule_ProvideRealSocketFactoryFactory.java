/*
 * Delegates to NetworkModule.provideRealSocketFactory and null-checks the result, so get() returns
 * exactly what that module method returns.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.driver.mobileapp.socket.RealSocketFactory;

/**
 * Singleton RealSocketFactory: the RealSocketClient.Factory object.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRealSocketFactoryFactory implements Factory<RealSocketFactory> {
  /**
   * The module returns the same object on every call, so this binding yields one factory whether
   * or not its scope is applied.
   */
  @Override
  public RealSocketFactory get() {
    return provideRealSocketFactory();
  }

  public static NetworkModule_ProvideRealSocketFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealSocketFactory provideRealSocketFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRealSocketFactory());
  }

  /**
   * Holder idiom: this stateless factory is created once, on the first create() call, through
   * class initialization.
   */
  private abstract static class InstanceHolder {
    private static final NetworkModule_ProvideRealSocketFactoryFactory INSTANCE = new NetworkModule_ProvideRealSocketFactoryFactory();
  }
}
