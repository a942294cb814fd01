/*
 * Builds NiceViewModel instances for Dagger by holding one Provider per constructor argument and
 * resolving all five each time get() is called. create() wraps a set of providers in a factory,
 * and newInstance() is the plain constructor call that get() also uses. The three CoroutineContext
 * arguments share one type, so only their position and the dispatcher qualifiers listed on the
 * class tell main, IO and default contexts apart.
 */
package norsaria.driver.mobileapp.ui.card.nice_pg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.resources.ResourceContextService;
import norsaria.driver.mobileapp.ui.card.CardPayRepository;

/**
 * Records the three dispatcher qualifiers, which make the three CoroutineContext bindings distinct
 * even though their type is identical.
 */
@ScopeMetadata
@QualifierMetadata({
    "norsaria.driver.mobileapp.di.Qualifier.MainDispatcher",
    "norsaria.driver.mobileapp.di.Qualifier.IoDispatcher",
    "norsaria.driver.mobileapp.di.Qualifier.DefaultDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NiceViewModel_Factory implements Factory<NiceViewModel> {
  private final Provider<CardPayRepository> repositoryProvider;

  private final Provider<ResourceContextService> resourceContextServiceProvider;

  // The three context providers have the same type, so swapping their order in a call still
  // compiles but hands NiceViewModel the wrong context.
  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public NiceViewModel_Factory(Provider<CardPayRepository> repositoryProvider,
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
  public NiceViewModel get() {
    // Every call builds a new NiceViewModel; whether the repository or service objects are shared
    // depends on how their providers are scoped.
    return newInstance(repositoryProvider.get(), resourceContextServiceProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultDispatcherProvider.get());
  }

  public static NiceViewModel_Factory create(Provider<CardPayRepository> repositoryProvider,
      Provider<ResourceContextService> resourceContextServiceProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    // No caching happens here, so each call returns a separate factory over the given providers.
    return new NiceViewModel_Factory(repositoryProvider, resourceContextServiceProvider, mainContextProvider, ioContextProvider, defaultDispatcherProvider);
  }

  public static NiceViewModel newInstance(CardPayRepository repository,
      ResourceContextService resourceContextService, CoroutineContext mainContext,
      CoroutineContext ioContext, CoroutineContext defaultDispatcher) {
    return new NiceViewModel(repository, resourceContextService, mainContext, ioContext, defaultDispatcher);
  }
}
