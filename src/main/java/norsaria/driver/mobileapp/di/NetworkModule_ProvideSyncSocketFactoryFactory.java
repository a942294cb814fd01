/*
 * Delegates to NetworkModule.provideSyncSocketFactory and null-checks the result, so get() returns
 * exactly what that module method returns.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.driver.mobileapp.socket.SyncSocketFactory;

/**
 * Singleton SyncSocketFactory: the SyncSocketClient.Factory object.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSyncSocketFactoryFactory implements Factory<SyncSocketFactory> {
  /**
   * The module returns the same object on every call, so this binding yields one factory whether
   * or not its scope is applied.
   */
  @Override
  public SyncSocketFactory get() {
    return provideSyncSocketFactory();
  }

  public static NetworkModule_ProvideSyncSocketFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SyncSocketFactory provideSyncSocketFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSyncSocketFactory());
  }

  /**
   * Holder idiom: this stateless factory is created once, on the first create() call, through
   * class initialization.
   */
  private abstract static class InstanceHolder {
    private static final NetworkModule_ProvideSyncSocketFactoryFactory INSTANCE = new NetworkModule_ProvideSyncSocketFactoryFactory();
  }
}
