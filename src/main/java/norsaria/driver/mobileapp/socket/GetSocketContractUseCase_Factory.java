/*
 * Supplies GetSocketContractUseCase objects to Dagger. get() takes one SyncSocketFactory and one
 * RealSocketFactory from the two stored providers and passes them to newInstance, which calls the
 * use case constructor. create() wraps a pair of providers in a factory, and newInstance() serves
 * callers that already hold both socket factories.
 */
package norsaria.driver.mobileapp.socket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is recorded only as metadata for Dagger's component. get() caches nothing
 * itself and builds a new use case on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSocketContractUseCase_Factory implements Factory<GetSocketContractUseCase> {
  private final Provider<SyncSocketFactory> syncFactoryProvider;

  private final Provider<RealSocketFactory> realFactoryProvider;

  public GetSocketContractUseCase_Factory(Provider<SyncSocketFactory> syncFactoryProvider,
      Provider<RealSocketFactory> realFactoryProvider) {
    this.syncFactoryProvider = syncFactoryProvider;
    this.realFactoryProvider = realFactoryProvider;
  }

  @Override
  public GetSocketContractUseCase get() {
    // Both providers are queried on each call, sync first and then real, matching the
    // constructor's parameter order.
    return newInstance(syncFactoryProvider.get(), realFactoryProvider.get());
  }

  public static GetSocketContractUseCase_Factory create(
      Provider<SyncSocketFactory> syncFactoryProvider,
      Provider<RealSocketFactory> realFactoryProvider) {
    return new GetSocketContractUseCase_Factory(syncFactoryProvider, realFactoryProvider);
  }

  public static GetSocketContractUseCase newInstance(SyncSocketFactory syncFactory,
      RealSocketFactory realFactory) {
    return new GetSocketContractUseCase(syncFactory, realFactory);
  }
}
