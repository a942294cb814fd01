/*
 * Sets BaseBindingFragment's ioContext and mainContext from two providers. injectMembers fetches a
 * value from each provider at call time and passes it to the static setters. Because those setters
 * are public and static, other injectors can also call them directly for the same fields.
 */
package norsaria.driver.mobileapp.ui.base;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.driver.mobileapp.di.Qualifier;

/**
 * Sets BaseBindingFragment's two injected coroutine contexts. Both share one type, so each setter
 * carries its own qualifier.
 */
@QualifierMetadata({
    "norsaria.driver.mobileapp.di.Qualifier.IoDispatcher",
    "norsaria.driver.mobileapp.di.Qualifier.MainDispatcher"
})
@DaggerGenerated
public final class BaseBindingFragment_MembersInjector<B extends ViewDataBinding> implements MembersInjector<BaseBindingFragment<B>> {
  // Supplies the IoDispatcher context. The constructor takes it first, so callers must pass the
  // two providers in the order of the qualifiers.
  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> mainContextProvider;

  public BaseBindingFragment_MembersInjector(Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> mainContextProvider) {
    this.ioContextProvider = ioContextProvider;
    this.mainContextProvider = mainContextProvider;
  }

  // Static factory that takes its arguments in the same order as the constructor. B only carries
  // the fragment's binding type through.
  public static <B extends ViewDataBinding> MembersInjector<BaseBindingFragment<B>> create(
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> mainContextProvider) {
    return new BaseBindingFragment_MembersInjector<B>(ioContextProvider, mainContextProvider);
  }

  @Override
  public void injectMembers(BaseBindingFragment<B> instance) {
    // Both values are fetched on every call, so each fragment gets whatever its provider returns
    // at that moment. The Kotlin fields are lateinit, so reading them before this runs throws.
    injectIoContext(instance, ioContextProvider.get());
    injectMainContext(instance, mainContextProvider.get());
  }

  // Writes the field directly, which Java can do because a Kotlin lateinit property exposes its
  // backing field with the property's visibility.
  @InjectedFieldSignature("norsaria.driver.mobileapp.ui.base.BaseBindingFragment.ioContext")
  @Qualifier.IoDispatcher
  public static <B extends ViewDataBinding> void injectIoContext(BaseBindingFragment<B> instance,
      CoroutineContext ioContext) {
    instance.ioContext = ioContext;
  }

  @InjectedFieldSignature("norsaria.driver.mobileapp.ui.base.BaseBindingFragment.mainContext")
  @Qualifier.MainDispatcher
  public static <B extends ViewDataBinding> void injectMainContext(BaseBindingFragment<B> instance,
      CoroutineContext mainContext) {
    instance.mainContext = mainContext;
  }
}
