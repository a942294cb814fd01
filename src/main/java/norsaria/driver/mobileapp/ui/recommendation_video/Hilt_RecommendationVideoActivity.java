/*
 * Gives RecommendationVideoActivity its Hilt injection. The constructor registers a context
 * listener, and when the context becomes available, inject() takes the activity component from the
 * lazily built ActivityComponentManager and fills the activity's @Inject members. The default
 * ViewModel factory is wrapped, so RecommendationVideoViewModel comes from Hilt and other classes
 * fall back to the superclass factory.
 */
package norsaria.driver.mobileapp.ui.recommendation_video;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import norsaria.driver.mobileapp.ui.base.BaseActivity;

/**
 * Base for RecommendationVideoActivity that injects its members once the activity context exists and sends default
 * ViewModel creation through Hilt.
 */
public abstract class Hilt_RecommendationVideoActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager(). It is volatile so that a reader outside the lock
   * sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so repeated context callbacks or calls to inject() inject only
   * once.
   */
  private boolean injected = false;

  Hilt_RecommendationVideoActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The outer test skips the lock once the manager exists, and the inner
    // test keeps two racing threads from each building a manager.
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
    if (!injected) {
      injected = true;
      ((RecommendationVideoActivity_GeneratedInjector) this.generatedComponent()).injectRecommendationVideoActivity(UnsafeCasts.<RecommendationVideoActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
