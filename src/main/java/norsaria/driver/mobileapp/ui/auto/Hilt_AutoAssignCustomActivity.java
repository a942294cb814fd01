/*
 * Abstract base between BaseActivity and AutoAssignCustomActivity that performs Hilt field
 * injection. The constructor registers a context-available listener that calls injectActivity.
 * That method takes the activity component from a lazily created ActivityComponentManager and
 * injects the activity through AutoAssignCustomActivity_GeneratedInjector. View models from the
 * default factory are routed through Hilt's activity factory.
 */
package norsaria.driver.mobileapp.ui.auto;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import norsaria.driver.mobileapp.ui.base.BaseActivity;

public abstract class Hilt_AutoAssignCustomActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread skipping the lock in componentManager() still sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection if injectActivity runs more than once.
   */
  private boolean injected = false;

  Hilt_AutoAssignCustomActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check keeps later calls lock-free, and the inner check
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before the injector call, so a reentrant call during injection does
      // nothing.
      injected = true;
      ((AutoAssignCustomActivity_GeneratedInjector) generatedComponent()).injectAutoAssignCustomActivity(UnsafeCasts.<AutoAssignCustomActivity>unsafeCast(this));
    }
  }

  /**
   * Hilt's factory creates Hilt view models and hands other requests to the superclass factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
