/*
 * Builds TtsPlay objects for Dagger from three providers: a Context, a PreferencesService and a
 * CoroutineContext. get() resolves all three on every call and hands them to newInstance, which
 * forwards them to the TtsPlay constructor in the same order. create() bundles the providers into
 * a factory, and newInstance() serves callers that already hold the three values.
 */
package norsaria.driver.mobileapp.sound;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.datastore.PreferencesService;

/**
 * No scope is named here. The two qualifiers listed select which Context and CoroutineContext
 * bindings feed the providers below.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "norsaria.driver.mobileapp.di.Qualifier.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TtsPlay_Factory implements Factory<TtsPlay> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  // This supplies the CoroutineContext bound under the qualifier, and TtsPlay receives it as its
  // ioContext argument.
  private final Provider<CoroutineContext> ioContextProvider;

  public TtsPlay_Factory(Provider<Context> contextProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<CoroutineContext> ioContextProvider) {
    this.contextProvider = contextProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.ioContextProvider = ioContextProvider;
  }

  @Override
  public TtsPlay get() {
    // A new TtsPlay is built on each call, with no caching at this level.
    return newInstance(contextProvider.get(), preferencesServiceProvider.get(), ioContextProvider.get());
  }

  public static TtsPlay_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<CoroutineContext> ioContextProvider) {
    return new TtsPlay_Factory(contextProvider, preferencesServiceProvider, ioContextProvider);
  }

  public static TtsPlay newInstance(Context context, PreferencesService preferencesService,
      CoroutineContext ioContext) {
    return new TtsPlay(context, preferencesService, ioContext);
  }
}
