/*
 * Wires OfferListActivity into Hilt. A listener registered in the constructor injects the activity
 * once its context is available, through a component manager that is created lazily under a lock
 * and shared with generatedComponent(). onCreate then takes a SavedStateHandleHolder from that
 * manager and onDestroy clears it, while the default ViewModel factory is wrapped by Hilt's
 * activity factory.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OfferListActivity extends BaseMvvmActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager() hands other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards inject() so the fields are set only once, even if the context listener fires again.
     */
    private boolean injected = false;


    Hilt_OfferListActivity() {
        registerContextListener();
    }

    private void initSavedStateHandle() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

        // Only a holder that reports itself invalid is given the activity's default creation
        // extras; a valid holder keeps what it has.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // ComponentActivity dispatches context availability at the start of onCreate, so
                // injection finishes before initSavedStateHandle and subclass code run.
                inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before the injector call, so a re-entrant call does nothing; the cast
     * assumes the activity component implements OfferListActivity_GeneratedInjector.
     */
    protected void inject() {
        if (injected == false) {
            injected = true;
            ((OfferListActivity_GeneratedInjector) generatedComponent()).injectOfferListActivity(UnsafeCasts.unsafeCast(this));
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when initSavedStateHandle never ran, and in that case the clear is skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }


    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the locked re-check stops two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }
}
