/*
 * Base class of MyService that has Hilt's service component set the injected fields in onCreate,
 * before LifecycleService's own onCreate runs. The component manager is built once, on first use,
 * and the injected flag keeps inject from running twice for one instance.
 */
package norsaria.driver.mobileapp.service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MyService that injects its members in onCreate, before the service body runs.
 */
public abstract class Hilt_MyService extends LifecycleService implements GeneratedComponentManagerHolder {
    /**
     * Volatile, with the double-checked lock in componentManager, so only one manager is ever
     * created even if several threads ask at once.
     */
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_MyService() {
        super();
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the fields are set before any onCreate body
        // that runs after this call.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final ServiceComponentManager componentManager() {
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
        // A subclass such as BackgroundService is injected as the MyService it is.
        if (!injected) {
            injected = true;
            ((MyService_GeneratedInjector) this.generatedComponent()).injectMyService(UnsafeCasts.<MyService>unsafeCast(this));
        }
    }
}
