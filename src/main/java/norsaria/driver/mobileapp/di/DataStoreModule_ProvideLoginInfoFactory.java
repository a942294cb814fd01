/*
 * Hands Dagger the LoginInfo from DataStoreModule: get() and the static provideLoginInfo() both
 * call the module object and throw NullPointerException on a null result. The factory has no
 * state, so one shared instance serves every request.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.driver.mobileapp.model.LoginInfo;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataStoreModule_ProvideLoginInfoFactory implements Factory<LoginInfo> {
  @Override
  public LoginInfo get() {
    return provideLoginInfo();
  }

  public static DataStoreModule_ProvideLoginInfoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginInfo provideLoginInfo() {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideLoginInfo());
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the factory is built
   * lazily and only once.
   */
  private abstract static class InstanceHolder {
    private static final DataStoreModule_ProvideLoginInfoFactory INSTANCE = new DataStoreModule_ProvideLoginInfoFactory();
  }
}
