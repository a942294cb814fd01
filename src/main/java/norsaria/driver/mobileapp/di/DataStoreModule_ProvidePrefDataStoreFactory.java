/*
 * Supplies PrefDataStoreService by passing a Context into DataStoreModule.providePrefDataStore.
 * get() resolves the context provider on every call, and the static method throws
 * NullPointerException if the module returns null.
 */
package norsaria.driver.mobileapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.datastore.PrefDataStoreService;

/**
 * The ApplicationContext qualifier recorded here means contextProvider must be the
 * application-context binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataStoreModule_ProvidePrefDataStoreFactory implements Factory<PrefDataStoreService> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvidePrefDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so two calls build two stores; one store per component relies on the
   * Singleton scope being applied around this factory.
   */
  @Override
  public PrefDataStoreService get() {
    return providePrefDataStore(contextProvider.get());
  }

  public static DataStoreModule_ProvidePrefDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_ProvidePrefDataStoreFactory(contextProvider);
  }

  public static PrefDataStoreService providePrefDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.providePrefDataStore(context));
  }
}
