/*
 * Gives AssignINaviMapFragment Hilt's fragment component. Each onAttach variant builds the context
 * wrapper and then calls inject, which casts the lazily created component to
 * AssignINaviMapFragment_GeneratedInjector. getContext returns that wrapper, onGetLayoutInflater
 * wraps the inflater's context in the same way, and view models come from Hilt's default factory.
 * The component manager is made once under a lock and shared by every later call.
 */
package norsaria.driver.mobileapp.ui.assign.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import norsaria.driver.mobileapp.ui.base.BaseBindingFragment;

/**
 * AssignINaviMapFragment extends this class so that the fragment component injects its fields when it is attached,
 * and its context and inflater carry that component.
 */
public abstract class Hilt_AssignINaviMapFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Holds the base context wrapped with this fragment, so lookups through it reach the fragment
   * component.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext returns the wrapper even without a base context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked creation below publishes a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AssignINaviMapFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws when a later attach brings a different activity than the one inside the wrapper.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is made once; a second attach reuses it.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only together with the first wrapper, so it reflects the first attach context.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment answers null, as a plain fragment does.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context wrapped with the fragment, not the plain
    // activity context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops two threads
    // from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Runs once, even though both onAttach variants call it.
    if (!injected) {
      // Set before the injector call, so later attaches skip injection.
      injected = true;
      ((AssignINaviMapFragment_GeneratedInjector) this.generatedComponent()).injectAssignINaviMapFragment(UnsafeCasts.<AssignINaviMapFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the view models in its key set and hands every other class to the base
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
