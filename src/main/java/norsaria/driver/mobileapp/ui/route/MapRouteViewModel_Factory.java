/*
 * Builds MapRouteViewModel for dependency injection. The constructor and create() only store five
 * providers, and nothing is resolved until get(). Each get() call asks every provider for a value
 * and hands the values to newInstance in the order of the view model's constructor. The three
 * CoroutineContext providers have the same type and differ only by the qualifiers named in the
 * metadata annotation: main, IO and default dispatcher.
 */
package norsaria.driver.mobileapp.ui.route;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.resources.ResourceContextService;
import norsaria.driver.mobileapp.ui.route.model.MapRouteRepository;

/**
 * ScopeMetadata has no scope, so the factory is unscoped and each get() returns a new view model;
 * QualifierMetadata names the three dispatcher qualifiers used by the constructor parameters.
 */
@ScopeMetadata
@QualifierMetadata({
    "norsaria.driver.mobileapp.di.Qualifier.MainDispatcher",
    "norsaria.driver.mobileapp.di.Qualifier.IoDispatcher",
    "norsaria.driver.mobileapp.di.Qualifier.DefaultDispatcher"
})
@DaggerGenerated
public final class MapRouteViewModel_Factory implements Factory<MapRouteViewModel> {
  private final Provider<MapRouteRepository> repositoryProvider;

  private final Provider<ResourceContextService> resourceContextServiceProvider;

  // This field and the two after it hold the same type, so only their order separates main, IO and
  // default contexts.
  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public MapRouteViewModel_Factory(Provider<MapRouteRepository> repositoryProvider,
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
  public MapRouteViewModel get() {
    // The providers are called in argument order, so a change here must match newInstance and the
    // view model constructor. Swapping two contexts would still compile but run work on the wrong
    // dispatcher.
    return newInstance(repositoryProvider.get(), resourceContextServiceProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultDispatcherProvider.get());
  }

  public static MapRouteViewModel_Factory create(
      Provider<MapRouteRepository> repositoryProvider,
      Provider<ResourceContextService> resourceContextServiceProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    // Each call returns a new factory that wraps the given providers; none of them is read yet.
    return new MapRouteViewModel_Factory(repositoryProvider, resourceContextServiceProvider, mainContextProvider, ioContextProvider, defaultDispatcherProvider);
  }

  public static MapRouteViewModel newInstance(MapRouteRepository repository,
      ResourceContextService resourceContextService, CoroutineContext mainContext,
      CoroutineContext ioContext, CoroutineContext defaultDispatcher) {
    // Takes values that are already resolved, so it can be called without any providers.
    return new MapRouteViewModel(repository, resourceContextService, mainContext, ioContext, defaultDispatcher);
  }
}
