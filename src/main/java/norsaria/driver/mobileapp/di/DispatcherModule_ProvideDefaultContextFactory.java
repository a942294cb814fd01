/*
 * Supplies the CoroutineContext tagged with the DefaultDispatcher qualifier by passing each
 * request to DispatcherModule.INSTANCE.provideDefaultContext(). The factory has no fields, so one
 * shared instance serves every caller.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata("norsaria.driver.mobileapp.di.Qualifier.DefaultDispatcher")
@DaggerGenerated
public final class DispatcherModule_ProvideDefaultContextFactory implements Factory<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return provideDefaultContext();
  }

  public static DispatcherModule_ProvideDefaultContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineContext provideDefaultContext() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null context.
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideDefaultContext());
  }

  private abstract static class InstanceHolder {
    private static final DispatcherModule_ProvideDefaultContextFactory INSTANCE = new DispatcherModule_ProvideDefaultContextFactory();
  }
}
