/*
 * Sets up dependency injection for the air-ticket web view activity before any subclass code runs.
 * The constructor registers a context-available listener, so injectActivity runs once the activity
 * has a context. injectActivity takes the component from componentManager, which lazily builds a
 * single ActivityComponentManager under a lock. onCreate then takes the SavedStateHandleHolder
 * from that manager and onDestroy clears it, while the ViewModel factory is wrapped so ViewModels
 * can also come from the same component.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.list.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelAirTicketWebViewActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked null check in componentManager sees a manager fully built by
     * another thread.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so that a second context callback does not inject the fields again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_TravelAirTicketWebViewActivity() {
        // Registering in the constructor means injection happens during super.onCreate, so a
        // subclass can read injected fields right after that call.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TravelAirTicketWebViewActivity.this.injectActivity();
            }
        });
    }

    private void initSavedStateHandle() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Default creation extras are attached only when the holder is invalid; a valid holder
        // keeps the extras it already has.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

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
        // The null check covers a destroy that happens without initSavedStateHandle having set the
        // holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            Object componentLock;
            // Double-checked locking: a second thread that waited on the lock sees the manager
            // already created and reuses it instead of building another.
            synchronized (componentLock = this.componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (injected == false) {
            injected = true;
            ((TravelAirTicketWebViewActivity_GeneratedInjector) generatedComponent()).injectTravelAirTicketWebViewActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
