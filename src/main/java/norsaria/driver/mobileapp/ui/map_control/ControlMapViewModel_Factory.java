/*
 * Builds ControlMapViewModel instances from a preferences service and three coroutine contexts.
 * create wraps the four providers in a factory. get reads each provider once per call and passes
 * the values to newInstance, which calls the constructor. Every call to get therefore yields a new
 * view model.
 */
package norsaria.driver.mobileapp.ui.map_control;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.datastore.PreferencesService;

/**
 * The dispatcher qualifiers distinguish the main, io and default CoroutineContext bindings, which
 * share one type.
 */
@ScopeMetadata
@QualifierMetadata({"norsaria.driver.mobileapp.di.Qualifier.MainDispatcher", "norsaria.driver.mobileapp.di.Qualifier.IoDispatcher", "norsaria.driver.mobileapp.di.Qualifier.DefaultDispatcher"})
@DaggerGenerated
public final class ControlMapViewModel_Factory implements Factory<ControlMapViewModel> {
  private final Provider<PreferencesService> preferenceServiceProvider;

  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultContextProvider;

  public ControlMapViewModel_Factory(Provider<PreferencesService> preferenceServiceProvider,
      Provider<CoroutineContext> mainContextProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.mainContextProvider = mainContextProvider;
    this.ioContextProvider = ioContextProvider;
    this.defaultContextProvider = defaultContextProvider;
  }

  @Override
  public ControlMapViewModel get() {
    // Argument order must match the constructor. The three contexts share a type, so a swap would
    // compile and pass the wrong context.
    return newInstance(preferenceServiceProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultContextProvider.get());
  }

  public static ControlMapViewModel_Factory create(
      Provider<PreferencesService> preferenceServiceProvider,
      Provider<CoroutineContext> mainContextProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider) {
    return new ControlMapViewModel_Factory(preferenceServiceProvider, mainContextProvider, ioContextProvider, defaultContextProvider);
  }

  // Needs no providers, so any caller holding the four dependencies can build the view model
  // directly.
  public static ControlMapViewModel newInstance(PreferencesService preferenceService,
      CoroutineContext mainContext, CoroutineContext ioContext, CoroutineContext defaultContext) {
    return new ControlMapViewModel(preferenceService, mainContext, ioContext, defaultContext);
  }
}
