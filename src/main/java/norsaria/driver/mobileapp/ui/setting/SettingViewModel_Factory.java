/*
 * Builds SettingViewModel for dependency injection. Five providers are stored at construction and
 * are read only when get() runs. Each get() asks the preferences, repository and three
 * CoroutineContext providers for values. It then passes them to newInstance in the order of the
 * view model's constructor. The three contexts share one type and differ only by the main, IO and
 * default dispatcher qualifiers named in the metadata annotation.
 */
package norsaria.driver.mobileapp.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.datastore.PreferencesService;

/**
 * With no scope in ScopeMetadata, each get() returns a new SettingViewModel.
 */
@ScopeMetadata
@QualifierMetadata({
    "norsaria.driver.mobileapp.di.Qualifier.MainDispatcher",
    "norsaria.driver.mobileapp.di.Qualifier.IoDispatcher",
    "norsaria.driver.mobileapp.di.Qualifier.DefaultDispatcher"
})
@DaggerGenerated
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<PreferencesService> preferenceServiceProvider;

  private final Provider<SettingRepository> repositoryProvider;

  // This field and the two after it share the CoroutineContext type, so only their order separates
  // main, IO and default contexts.
  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultContextProvider;

  public SettingViewModel_Factory(Provider<PreferencesService> preferenceServiceProvider,
      Provider<SettingRepository> repositoryProvider, Provider<CoroutineContext> mainContextProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.mainContextProvider = mainContextProvider;
    this.ioContextProvider = ioContextProvider;
    this.defaultContextProvider = defaultContextProvider;
  }

  @Override
  public SettingViewModel get() {
    // The providers are called in argument order. Reordering the contexts would still compile but
    // hand the view model the wrong dispatcher.
    return newInstance(preferenceServiceProvider.get(), repositoryProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultContextProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<PreferencesService> preferenceServiceProvider,
      Provider<SettingRepository> repositoryProvider, Provider<CoroutineContext> mainContextProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider) {
    // Each call returns a new factory; no provider is read here.
    return new SettingViewModel_Factory(preferenceServiceProvider, repositoryProvider, mainContextProvider, ioContextProvider, defaultContextProvider);
  }

  public static SettingViewModel newInstance(PreferencesService preferenceService,
      SettingRepository repository, CoroutineContext mainContext, CoroutineContext ioContext,
      CoroutineContext defaultContext) {
    // Builds the view model directly from values that are already resolved, with no providers.
    return new SettingViewModel(preferenceService, repository, mainContext, ioContext, defaultContext);
  }
}
