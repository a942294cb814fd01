/*
 * Builds AutoAssignCustomViewModel instances for Dagger. The constructor or create() stores six
 * Providers: resources, repository, preferences and three coroutine contexts. Each get() call
 * reads one value from every Provider and passes them to newInstance, which calls the view model's
 * constructor. Nothing is cached, so each get() yields a new view model built from fresh Provider
 * lookups.
 */
package norsaria.driver.mobileapp.ui.auto;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.datastore.PreferencesService;
import norsaria.driver.mobileapp.resources.ResourceContextService;
import norsaria.driver.mobileapp.ui.auto.model.AutoAssignCustomRepository;

@ScopeMetadata
@QualifierMetadata({"norsaria.driver.mobileapp.di.Qualifier.MainDispatcher", "norsaria.driver.mobileapp.di.Qualifier.IoDispatcher", "norsaria.driver.mobileapp.di.Qualifier.DefaultDispatcher"})
@DaggerGenerated
public final class AutoAssignCustomViewModel_Factory implements Factory<AutoAssignCustomViewModel> {
  private final Provider<ResourceContextService> resourcesServiceProvider;

  private final Provider<AutoAssignCustomRepository> repositoryProvider;

  private final Provider<PreferencesService> preferenceServiceProvider;

  // The main, IO and default contexts share the type CoroutineContext, so only argument position
  // tells them apart; swapping two of them in any call here would hand the view model the wrong
  // context with no compile error.
  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultContextProvider;

  public AutoAssignCustomViewModel_Factory(
      Provider<ResourceContextService> resourcesServiceProvider,
      Provider<AutoAssignCustomRepository> repositoryProvider,
      Provider<PreferencesService> preferenceServiceProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider) {
    // Unlike AreaMapViewModel_Factory, the resources service comes first and the repository
    // second, so the order must follow this view model's constructor rather than that file's
    // order.
    this.resourcesServiceProvider = resourcesServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.mainContextProvider = mainContextProvider;
    this.ioContextProvider = ioContextProvider;
    this.defaultContextProvider = defaultContextProvider;
  }

  @Override
  public AutoAssignCustomViewModel get() {
    // The Providers are read in the same order as newInstance's parameters, so this list must stay
    // aligned with that signature.
    return newInstance(resourcesServiceProvider.get(), repositoryProvider.get(), preferenceServiceProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultContextProvider.get());
  }

  // Static counterpart to the constructor that only forwards the six Providers; it checks none of
  // them for null.
  public static AutoAssignCustomViewModel_Factory create(
      Provider<ResourceContextService> resourcesServiceProvider,
      Provider<AutoAssignCustomRepository> repositoryProvider,
      Provider<PreferencesService> preferenceServiceProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider) {
    return new AutoAssignCustomViewModel_Factory(resourcesServiceProvider, repositoryProvider, preferenceServiceProvider, mainContextProvider, ioContextProvider, defaultContextProvider);
  }

  // Lets a caller that already holds resolved dependencies build the view model without going
  // through Providers.
  public static AutoAssignCustomViewModel newInstance(
      ResourceContextService resourcesService, AutoAssignCustomRepository repository,
      PreferencesService preferenceService, CoroutineContext mainContext,
      CoroutineContext ioContext, CoroutineContext defaultContext) {
    return new AutoAssignCustomViewModel(resourcesService, repository, preferenceService, mainContext, ioContext, defaultContext);
  }
}
