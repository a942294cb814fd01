/*
 * Fills ControlMapActivity's two coroutine contexts. injectMembers asks each provider for a value
 * and passes it to the matching static setter, which writes the activity field directly. The
 * providers are held rather than their values, so every injectMembers call fetches fresh values
 * from them.
 */
package norsaria.driver.mobileapp.ui.map_control;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.di.Qualifier;

/**
 * Sets ControlMapActivity's two injected coroutine contexts. Both share one type, so each setter
 * carries its own qualifier.
 */
@QualifierMetadata({
    "norsaria.driver.mobileapp.di.Qualifier.IoDispatcher",
    "norsaria.driver.mobileapp.di.Qualifier.MainDispatcher"
})
@DaggerGenerated
public final class ControlMapActivity_MembersInjector implements MembersInjector<ControlMapActivity> {
  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> mainContextProvider;

  // Argument order matters because both are Provider<CoroutineContext>. Swapping the I/O and main
  // providers would still compile and put each dispatcher in the other field.
  public ControlMapActivity_MembersInjector(Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> mainContextProvider) {
    this.ioContextProvider = ioContextProvider;
    this.mainContextProvider = mainContextProvider;
  }

  public static MembersInjector<ControlMapActivity> create(
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> mainContextProvider) {
    return new ControlMapActivity_MembersInjector(ioContextProvider, mainContextProvider);
  }

  @Override
  public void injectMembers(ControlMapActivity instance) {
    // The I/O context is written first, then the main context, and each provider is asked once per
    // call.
    injectIoContext(instance, ioContextProvider.get());
    injectMainContext(instance, mainContextProvider.get());
  }

  // The field named in the signature must be reachable from this package, because the setter
  // assigns it directly instead of going through a method.
  @InjectedFieldSignature("norsaria.driver.mobileapp.ui.map_control.ControlMapActivity.ioContext")
  @Qualifier.IoDispatcher
  public static void injectIoContext(ControlMapActivity instance, CoroutineContext ioContext) {
    instance.ioContext = ioContext;
  }

  @InjectedFieldSignature("norsaria.driver.mobileapp.ui.map_control.ControlMapActivity.mainContext")
  @Qualifier.MainDispatcher
  public static void injectMainContext(ControlMapActivity instance, CoroutineContext mainContext) {
    instance.mainContext = mainContext;
  }
}
