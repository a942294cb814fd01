/*
 * Base class that wires ChatActivity into Hilt. Its constructor registers a context-available
 * listener that calls inject(), which fills ChatActivity's injected members from the activity
 * component. That component comes from an ActivityComponentManager that componentManager() creates
 * lazily, and generatedComponent() reads through it. getDefaultViewModelProviderFactory() wraps
 * the default factory so Hilt can supply view models.
 */
package norsaria.driver.mobileapp.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import norsaria.driver.mobileapp.ui.base.BaseActivity;

public abstract class Hilt_ChatActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ChatActivity() {
    super();
    // The listener is added in the constructor so it is in place before the context is first
    // available, and injection runs at that moment.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {inject();
        }
      });
    }

  /**
   * Provides the ActivityComponentManager which is used to create the ActivityComponent.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Setting the flag first makes repeated calls no-ops; a component that does not implement
    // ChatActivity_GeneratedInjector makes the cast throw ClassCastException.
    if (!injected) {
      injected = true;
      ((ChatActivity_GeneratedInjector) generatedComponent()).injectChatActivity(UnsafeCasts.<ChatActivity>unsafeCast(this));
    }
  }
  /**
   * Gets the ComponentManager which provides the ActivityComponent.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked check see only a fully built
    // manager, and rechecking under the lock keeps racing threads from creating two.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
                  }
              }
          }
    return componentManager;
      }
}
