/*
 * Application base that owns the manager for the singleton Hilt component and injects the
 * application's fields once in onCreate, before Application's own onCreate runs.
 */
package com.telvilia.mobile;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CoupangAPP extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager applicationComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Supplier the manager calls to build the component; passing this application into
            // ApplicationContextModule makes it the context that the component binds.
            return DaggerCoupangAPP_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_CoupangAPP.this)).build();
        }
    });
    private boolean injected = false;

    @Override
    public final ApplicationComponentManager componentManager() {
        return applicationComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // The injected flag turns repeat calls into no-ops, so fields are injected only once per
        // instance.
        if (!injected) {
            injected = true;
            ((CoupangAPP_GeneratedInjector) generatedComponent()).injectCoupangAPP((CoupangAPP) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
