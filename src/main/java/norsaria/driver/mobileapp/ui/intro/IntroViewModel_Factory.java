/*
 * Builds IntroViewModel instances from six providers: a resource service, the intro repository,
 * the preferences service and three coroutine contexts. create stores the providers in a new
 * factory. get pulls one value from each provider on every call and passes the values to
 * newInstance, which calls the view-model constructor directly. Because get asks the providers
 * again each time, whether repeated calls share dependencies depends on how each provider is
 * scoped.
 */
package norsaria.driver.mobileapp.ui.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.datastore.PreferencesService;
import norsaria.driver.mobileapp.resources.ResourceContextService;
import norsaria.driver.mobileapp.ui.intro.model.IntroRepository;

/**
 * The dispatcher qualifiers keep the three CoroutineContext bindings apart, since all three share
 * one type.
 */
@ScopeMetadata
@QualifierMetadata({"norsaria.driver.mobileapp.di.Qualifier.MainDispatcher", "norsaria.driver.mobileapp.di.Qualifier.IoDispatcher", "norsaria.driver.mobileapp.di.Qualifier.DefaultDispatcher"})
@DaggerGenerated
public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  private final Provider<ResourceContextService> resourcesServiceProvider;

  private final Provider<IntroRepository> repositoryProvider;

  private final Provider<PreferencesService> preferenceServiceProvider;

  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultContextProvider;

  // Keeps the providers rather than their values, so nothing is resolved until get runs.
  public IntroViewModel_Factory(Provider<ResourceContextService> resourcesServiceProvider,
      Provider<IntroRepository> repositoryProvider,
      Provider<PreferencesService> preferenceServiceProvider,
      Provider<CoroutineContext> mainContextProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider) {
    this.resourcesServiceProvider = resourcesServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.mainContextProvider = mainContextProvider;
    this.ioContextProvider = ioContextProvider;
    this.defaultContextProvider = defaultContextProvider;
  }

  @Override
  public IntroViewModel get() {
    // Arguments go in constructor order. Swapping two CoroutineContext providers would still
    // compile, because they share a type, but the view model would get the wrong context.
    return newInstance(resourcesServiceProvider.get(), repositoryProvider.get(), preferenceServiceProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultContextProvider.get());
  }

  public static IntroViewModel_Factory create(Provider<ResourceContextService> resourcesServiceProvider,
      Provider<IntroRepository> repositoryProvider,
      Provider<PreferencesService> preferenceServiceProvider,
      Provider<CoroutineContext> mainContextProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider) {
    return new IntroViewModel_Factory(resourcesServiceProvider, repositoryProvider, preferenceServiceProvider, mainContextProvider, ioContextProvider, defaultContextProvider);
  }

  // Takes dependencies that are already resolved, so a caller holding the real objects can build
  // the view model without any providers.
  public static IntroViewModel newInstance(ResourceContextService resourcesService,
      IntroRepository repository, PreferencesService preferenceService,
      CoroutineContext mainContext, CoroutineContext ioContext, CoroutineContext defaultContext) {
    return new IntroViewModel(resourcesService, repository, preferenceService, mainContext, ioContext, defaultContext);
  }
}
