/*
 * Wires dependency injection into the Intro activity. The constructor registers a context listener
 * that calls injectMembers once the context exists. injectMembers asks componentManager for the
 * activity component and hands this object to its Intro injector. The manager is created lazily
 * and then shared by every later lookup. The view-model factory is wrapped so that Hilt can supply
 * view-model arguments.
 */
package norsaria.driver.mobileapp.ui.intro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import norsaria.driver.mobileapp.ui.base.BaseActivity;

public abstract class Hilt_Intro extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Stays true after the first injection, so any later call to injectMembers, from the listener
     * or from a subclass, does nothing.
     */
    private boolean injected = false;

    Hilt_Intro() {
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {
        if (!injected) {
            // Set before the injector runs. The unchecked cast that follows holds only when the
            // concrete object is an Intro.
            injected = true;
            ((Intro_GeneratedInjector) this.generatedComponent()).injectIntro(UnsafeCasts.<Intro>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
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
