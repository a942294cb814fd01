/*
 * Builds PreferencesService for Dagger from two upstream providers, the preference store and the
 * IO coroutine context. Each get() asks both providers in that order and passes the values to
 * DataStoreModule.providePreferences, whose result must be non-null or a NullPointerException is
 * thrown.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.datastore.PrefDataStoreService;
import norsaria.driver.mobileapp.datastore.PreferencesService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("norsaria.driver.mobileapp.di.Qualifier.IoDispatcher")
@DaggerGenerated
public final class DataStoreModule_ProvidePreferencesFactory implements Factory<PreferencesService> {
  private final Provider<PrefDataStoreService> prefDataStoreProvider;

  /**
   * Bound under the IoDispatcher qualifier, so it yields the IO context rather than the main or
   * default one.
   */
  private final Provider<CoroutineContext> ioContextProvider;

  public DataStoreModule_ProvidePreferencesFactory(
      Provider<PrefDataStoreService> prefDataStoreProvider,
      Provider<CoroutineContext> ioContextProvider) {
    this.prefDataStoreProvider = prefDataStoreProvider;
    this.ioContextProvider = ioContextProvider;
  }

  @Override
  public PreferencesService get() {
    return providePreferences(prefDataStoreProvider.get(), ioContextProvider.get());
  }

  public static DataStoreModule_ProvidePreferencesFactory create(
      Provider<PrefDataStoreService> prefDataStoreProvider,
      Provider<CoroutineContext> ioContextProvider) {
    return new DataStoreModule_ProvidePreferencesFactory(prefDataStoreProvider, ioContextProvider);
  }

  /**
   * Static so a caller holding already-resolved arguments can build the service without going
   * through the two providers; the argument order matches the module method.
   */
  public static PreferencesService providePreferences(PrefDataStoreService prefDataStore,
      CoroutineContext ioContext) {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.providePreferences(prefDataStore, ioContext));
  }
}
