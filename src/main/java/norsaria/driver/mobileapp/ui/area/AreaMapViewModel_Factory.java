/*
 * Builds AreaMapViewModel instances for Dagger. The constructor or create() stores five Providers,
 * and each get() call reads one value from every Provider and passes them to newInstance, which
 * calls the view model's constructor. Nothing is cached, so each get() yields a new view model
 * built from fresh Provider lookups.
 */
package norsaria.driver.mobileapp.ui.area;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.resources.ResourceContextService;
import norsaria.driver.mobileapp.ui.area.model.AreaMapRepository;

@ScopeMetadata
@QualifierMetadata({"norsaria.driver.mobileapp.di.Qualifier.MainDispatcher", "norsaria.driver.mobileapp.di.Qualifier.IoDispatcher", "norsaria.driver.mobileapp.di.Qualifier.DefaultDispatcher"})
@DaggerGenerated
public final class AreaMapViewModel_Factory implements Factory<AreaMapViewModel> {
  private final Provider<AreaMapRepository> repositoryProvider;

  private final Provider<ResourceContextService> resourceContextServiceProvider;

  // The main, IO and default contexts share the type CoroutineContext, so only argument position
  // tells them apart; swapping two of them in any call here would hand the view model the wrong
  // context with no compile error.
  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public AreaMapViewModel_Factory(Provider<AreaMapRepository> repositoryProvider,
      Provider<ResourceContextService> resourceContextServiceProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceContextServiceProvider = resourceContextServiceProvider;
    this.mainContextProvider = mainContextProvider;
    this.ioContextProvider = ioContextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public AreaMapViewModel get() {
    // The Providers are read in the same order as newInstance's parameters, so this list must stay
    // aligned with that signature.
    return newInstance(repositoryProvider.get(), resourceContextServiceProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultDispatcherProvider.get());
  }

  // Static counterpart to the constructor that only forwards the five Providers; it checks none of
  // them for null.
  public static AreaMapViewModel_Factory create(
      Provider<AreaMapRepository> repositoryProvider,
      Provider<ResourceContextService> resourceContextServiceProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    return new AreaMapViewModel_Factory(repositoryProvider, resourceContextServiceProvider, mainContextProvider, ioContextProvider, defaultDispatcherProvider);
  }

  // Lets a caller that already holds resolved dependencies build the view model without going
  // through Providers.
  public static AreaMapViewModel newInstance(AreaMapRepository repository,
      ResourceContextService resourceContextService, CoroutineContext mainContext,
      CoroutineContext ioContext, CoroutineContext defaultDispatcher) {
    return new AreaMapViewModel(repository, resourceContextService, mainContext, ioContext, defaultDispatcher);
  }
}
