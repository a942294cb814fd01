/*
 * Injects SignatureActivity's dependencies through an activity component. The constructor
 * registers a listener, so injection happens when the activity first gets its context. That
 * happens at most once per instance. The component manager is built lazily under a lock and is
 * shared by injection and generatedComponent(). The default ViewModel factory is wrapped so this
 * activity can create Hilt ViewModels.
 */
package norsaria.driver.mobileapp.ui.sign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import norsaria.driver.mobileapp.ui.base.BaseActivity;

public abstract class Hilt_SignatureActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null until componentManager() first runs; volatile so the unlocked first check sees a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Plain field, read and set only in injectActivity(); it stops a second call from injecting the
   * fields again.
   */
  private boolean injected = false;

  Hilt_SignatureActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // androidx dispatches context-available before onCreate, so injected fields are ready when
    // onCreate runs.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before the injector call, so a call made during injection does nothing.
      injected = true;
      ((SignatureActivity_GeneratedInjector) generatedComponent()).injectSignatureActivity(UnsafeCasts.<SignatureActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt ViewModels come from Hilt's factory; other ViewModels go to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check under the lock makes racing threads share one manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
