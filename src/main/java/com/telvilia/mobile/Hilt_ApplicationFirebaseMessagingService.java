/*
 * Base for the messaging service. It creates the Hilt service component on first use and injects
 * the service's fields once, before FirebaseMessagingService's own onCreate runs. inject asks
 * generatedComponent for the component, which in turn asks componentManager for the manager.
 */
package com.telvilia.mobile;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ApplicationFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private volatile ServiceComponentManager serviceComponentManager;

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the recheck under the lock stops two threads from each creating one.
        if (serviceComponentManager == null) {
            synchronized (componentManagerLock) {
                if (serviceComponentManager == null) {
                    serviceComponentManager = createComponentManager();
                }
            }
        }
        return serviceComponentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ApplicationFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectApplicationFirebaseMessagingService(
                    (ApplicationFirebaseMessagingService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // base service starts.
        inject();
        super.onCreate();
    }
}
