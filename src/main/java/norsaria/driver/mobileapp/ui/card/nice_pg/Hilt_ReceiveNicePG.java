/*
 * Hooks Hilt dependency injection into the ReceiveNicePG activity. When the activity's context
 * becomes available, a listener lazily builds one ActivityComponentManager, takes its component
 * and injects the concrete ReceiveNicePG instance once. The same manager backs
 * generatedComponent(), and the default ViewModel factory is wrapped so Hilt can supply view
 * models.
 */
package norsaria.driver.mobileapp.ui.card.nice_pg;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import norsaria.driver.mobileapp.ui.base.BaseActivity;

public abstract class Hilt_ReceiveNicePG extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked locking in componentManager() never hands another thread a
     * partly built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting so repeated calls to injectMembers, whether from the listener or a
     * subclass, inject this instance only once.
     */
    private boolean injected = false;

    Hilt_ReceiveNicePG() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        // Injection is tied to context availability rather than onCreate, so fields are filled
        // before code that runs after the context is ready reads them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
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
        // First check skips the lock once the manager exists; the second check inside the lock
        // stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            // Assumes the component implements ReceiveNicePG_GeneratedInjector; otherwise this
            // throws ClassCastException at injection time.
            ReceiveNicePG_GeneratedInjector injector = ((ReceiveNicePG_GeneratedInjector) generatedComponent());
            // Only a ReceiveNicePG subclass of this type passes this cast.
            ReceiveNicePG receiveNicePG = (ReceiveNicePG) this;

            injector.injectReceiveNicePG(UnsafeCasts.<ReceiveNicePG>unsafeCast(receiveNicePG));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-annotated view models are built with their dependencies, and other requests fall
        // back to the superclass factory passed here.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
