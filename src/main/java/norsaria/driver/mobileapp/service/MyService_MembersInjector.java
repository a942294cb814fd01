/*
 * Holds one provider for each of MyService's eight injected fields and, in injectMembers, takes
 * one value from each and assigns it through a static setter per field. The three coroutine
 * contexts share the type CoroutineContext, so their setters carry the IoDispatcher,
 * DefaultDispatcher and MainDispatcher qualifiers to tell them apart. The setters write fields
 * directly, which needs MyService's injected fields to be visible within the package.
 */
package norsaria.driver.mobileapp.service;

import androidx.core.app.NotificationCompat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.datastore.PreferencesService;
import norsaria.driver.mobileapp.di.Qualifier;
import norsaria.driver.mobileapp.model.LoginInfo;
import norsaria.driver.mobileapp.socket.GetSocketContractUseCase;

/**
 * Sets MyService's injected fields. The three coroutine contexts share one type, so each setter
 * carries its own qualifier.
 */
@QualifierMetadata({
    "norsaria.driver.mobileapp.di.Qualifier.IoDispatcher",
    "norsaria.driver.mobileapp.di.Qualifier.DefaultDispatcher",
    "norsaria.driver.mobileapp.di.Qualifier.MainDispatcher"
})
@DaggerGenerated
public final class MyService_MembersInjector implements MembersInjector<MyService> {
  private final Provider<NotificationCompat.Builder> baseNotificationBuilderProvider;

  // The three context providers have the same type, so the argument order io, default, main in the
  // constructor and create decides which context lands in which field.
  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultContextProvider;

  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<ServiceRepository> repositoryProvider;

  private final Provider<GetSocketContractUseCase> getSocketContractUseCaseProvider;

  private final Provider<LoginInfo> loginInfoProvider;

  // Stores the eight providers unchanged; nothing is fetched until injectMembers runs.
  public MyService_MembersInjector(
      Provider<NotificationCompat.Builder> baseNotificationBuilderProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider,
      Provider<CoroutineContext> mainContextProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ServiceRepository> repositoryProvider,
      Provider<GetSocketContractUseCase> getSocketContractUseCaseProvider,
      Provider<LoginInfo> loginInfoProvider) {
    this.baseNotificationBuilderProvider = baseNotificationBuilderProvider;
    this.ioContextProvider = ioContextProvider;
    this.defaultContextProvider = defaultContextProvider;
    this.mainContextProvider = mainContextProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.getSocketContractUseCaseProvider = getSocketContractUseCaseProvider;
    this.loginInfoProvider = loginInfoProvider;
  }

  // Same as the constructor; the arguments must follow the field order listed above.
  public static MembersInjector<MyService> create(
      Provider<NotificationCompat.Builder> baseNotificationBuilderProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider,
      Provider<CoroutineContext> mainContextProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ServiceRepository> repositoryProvider,
      Provider<GetSocketContractUseCase> getSocketContractUseCaseProvider,
      Provider<LoginInfo> loginInfoProvider) {
    return new MyService_MembersInjector(baseNotificationBuilderProvider, ioContextProvider, defaultContextProvider, mainContextProvider, preferencesServiceProvider, repositoryProvider, getSocketContractUseCaseProvider, loginInfoProvider);
  }

  // Calls get on each provider once per injection, in field order, so every injected instance
  // receives whatever each provider returns at that moment.
  @Override
  public void injectMembers(MyService instance) {
    injectBaseNotificationBuilder(instance, baseNotificationBuilderProvider.get());
    injectIoContext(instance, ioContextProvider.get());
    injectDefaultContext(instance, defaultContextProvider.get());
    injectMainContext(instance, mainContextProvider.get());
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectGetSocketContractUseCase(instance, getSocketContractUseCaseProvider.get());
    injectLoginInfo(instance, loginInfoProvider.get());
  }

  @InjectedFieldSignature("norsaria.driver.mobileapp.service.MyService.baseNotificationBuilder")
  public static void injectBaseNotificationBuilder(MyService instance,
      NotificationCompat.Builder baseNotificationBuilder) {
    // Each setter writes one field and can be used on its own, for example to set a single
    // dependency.
    instance.baseNotificationBuilder = baseNotificationBuilder;
  }

  @InjectedFieldSignature("norsaria.driver.mobileapp.service.MyService.ioContext")
  @Qualifier.IoDispatcher
  public static void injectIoContext(MyService instance, CoroutineContext ioContext) {
    // The qualifier on this and the next two setters names which dispatcher the context belongs
    // to.
    instance.ioContext = ioContext;
  }

  @InjectedFieldSignature("norsaria.driver.mobileapp.service.MyService.defaultContext")
  @Qualifier.DefaultDispatcher
  public static void injectDefaultContext(MyService instance, CoroutineContext defaultContext) {
    instance.defaultContext = defaultContext;
  }

  @InjectedFieldSignature("norsaria.driver.mobileapp.service.MyService.mainContext")
  @Qualifier.MainDispatcher
  public static void injectMainContext(MyService instance, CoroutineContext mainContext) {
    instance.mainContext = mainContext;
  }

  @InjectedFieldSignature("norsaria.driver.mobileapp.service.MyService.preferencesService")
  public static void injectPreferencesService(MyService instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  @InjectedFieldSignature("norsaria.driver.mobileapp.service.MyService.repository")
  public static void injectRepository(MyService instance, ServiceRepository repository) {
    // The repository field is the one BackgroundService uses for its tts call.
    instance.repository = repository;
  }

  @InjectedFieldSignature("norsaria.driver.mobileapp.service.MyService.getSocketContractUseCase")
  public static void injectGetSocketContractUseCase(MyService instance,
      GetSocketContractUseCase getSocketContractUseCase) {
    instance.getSocketContractUseCase = getSocketContractUseCase;
  }

  @InjectedFieldSignature("norsaria.driver.mobileapp.service.MyService.loginInfo")
  public static void injectLoginInfo(MyService instance, LoginInfo loginInfo) {
    // LoginInfo is the last field set, after all contexts and services.
    instance.loginInfo = loginInfo;
  }
}
