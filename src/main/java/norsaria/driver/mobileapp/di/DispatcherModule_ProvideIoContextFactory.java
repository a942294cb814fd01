/*
 * Supplies the CoroutineContext tagged with the IoDispatcher qualifier by asking
 * DispatcherModule.INSTANCE for it on every get() call; this class caches nothing.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata("norsaria.driver.mobileapp.di.Qualifier.IoDispatcher")
@DaggerGenerated
public final class DispatcherModule_ProvideIoContextFactory implements Factory<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return provideIoContext();
  }

  public static DispatcherModule_ProvideIoContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineContext provideIoContext() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIoContext());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every caller shares one
   * stateless factory without locking.
   */
  private abstract static class InstanceHolder {
    private static final DispatcherModule_ProvideIoContextFactory INSTANCE = new DispatcherModule_ProvideIoContextFactory();
  }
}
