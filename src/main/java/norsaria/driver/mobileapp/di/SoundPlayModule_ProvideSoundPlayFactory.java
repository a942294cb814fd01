package norsaria.driver.mobileapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.datastore.PreferencesService;
import norsaria.driver.mobileapp.sound.SoundPlayService;

/**
 * Singleton-scoped SoundPlayService. The Context must be the application context and the
 * CoroutineContext the IoDispatcher one, both chosen by the qualifiers listed here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "norsaria.driver.mobileapp.di.Qualifier.IoDispatcher"
})
@DaggerGenerated
public final class SoundPlayModule_ProvideSoundPlayFactory implements Factory<SoundPlayService> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  // This provider must be wired to the IoDispatcher binding. The Default or Main context would
  // still type-check.
  private final Provider<CoroutineContext> ioContextProvider;

  public SoundPlayModule_ProvideSoundPlayFactory(Provider<Context> contextProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<CoroutineContext> ioContextProvider) {
    this.contextProvider = contextProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.ioContextProvider = ioContextProvider;
  }

  @Override
  public SoundPlayService get() {
    return provideSoundPlay(contextProvider.get(), preferencesServiceProvider.get(), ioContextProvider.get());
  }

  public static SoundPlayModule_ProvideSoundPlayFactory create(Provider<Context> contextProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<CoroutineContext> ioContextProvider) {
    return new SoundPlayModule_ProvideSoundPlayFactory(contextProvider, preferencesServiceProvider, ioContextProvider);
  }

  // A null result from the module throws NullPointerException. Nothing is cached in this method,
  // so each call builds anew.
  public static SoundPlayService provideSoundPlay(Context context,
      PreferencesService preferencesService, CoroutineContext ioContext) {
    return Preconditions.checkNotNullFromProvides(SoundPlayModule.INSTANCE.provideSoundPlay(context, preferencesService, ioContext));
  }
}
