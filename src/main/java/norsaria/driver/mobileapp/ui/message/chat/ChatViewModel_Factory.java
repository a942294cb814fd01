/*
 * Builds ChatViewModel instances for Dagger from six providers: a ResourceContextService, a
 * ChatRepository, a PreferencesService and three CoroutineContext values. The qualifier metadata
 * marks those three as the main, IO and default dispatchers. get() takes one value from each
 * provider and passes them to newInstance, which calls the constructor in the same order. create()
 * just wraps the providers.
 */
package norsaria.driver.mobileapp.ui.message.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.datastore.PreferencesService;
import norsaria.driver.mobileapp.resources.ResourceContextService;

@ScopeMetadata
@QualifierMetadata({
    "norsaria.driver.mobileapp.di.Qualifier.MainDispatcher",
    "norsaria.driver.mobileapp.di.Qualifier.IoDispatcher",
    "norsaria.driver.mobileapp.di.Qualifier.DefaultDispatcher"
})
@DaggerGenerated
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ResourceContextService> resourcesServiceProvider;

  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<PreferencesService> preferenceServiceProvider;

  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  // The three CoroutineContext providers share one type and differ only by qualifier, so their
  // order in the constructor, get() and newInstance must stay aligned or the wrong dispatcher
  // reaches the view model.
  private final Provider<CoroutineContext> defaultContextProvider;

  public ChatViewModel_Factory(Provider<ResourceContextService> resourcesServiceProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<PreferencesService> preferenceServiceProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider) {
    this.resourcesServiceProvider = resourcesServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.mainContextProvider = mainContextProvider;
    this.ioContextProvider = ioContextProvider;
    this.defaultContextProvider = defaultContextProvider;
  }

  @Override
  public ChatViewModel get() {
    // Each call queries all six providers and builds a new ChatViewModel; sharing of the
    // dependencies is decided by each provider's own scope.
    return newInstance(resourcesServiceProvider.get(), repositoryProvider.get(), preferenceServiceProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultContextProvider.get());
  }

  public static ChatViewModel_Factory create(
      Provider<ResourceContextService> resourcesServiceProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<PreferencesService> preferenceServiceProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider) {
    return new ChatViewModel_Factory(resourcesServiceProvider, repositoryProvider, preferenceServiceProvider, mainContextProvider, ioContextProvider, defaultContextProvider);
  }

  // The argument order here (resources service, repository, preferences, then main, IO and default
  // contexts) must match ChatViewModel's constructor.
  public static ChatViewModel newInstance(ResourceContextService resourcesService,
      ChatRepository repository, PreferencesService preferenceService,
      CoroutineContext mainContext, CoroutineContext ioContext, CoroutineContext defaultContext) {
    return new ChatViewModel(resourcesService, repository, preferenceService, mainContext, ioContext, defaultContext);
  }
}
