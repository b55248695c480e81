/*
 * Attaches this activity to Hilt dependency injection. A context-available listener, registered in
 * the constructor, injects the concrete TravelOptionHandlerPageActivity once through the activity
 * component. The lazily built component manager also supplies the SavedStateHandleHolder that
 * onCreate prepares and onDestroy clears. The default ViewModel factory is wrapped so view models
 * resolve from the same component.
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.travel.tdp.view.TravelSimpleContentsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelOptionHandlerPageActivity extends TravelSimpleContentsActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager activityManagerInstance;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Stays null until onCreate. onDestroy checks for null before clearing it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_TravelOptionHandlerPageActivity() {
        registerContextListener();
    }

    // Injects as soon as a context is available.
    private void registerContextListener() {
        // The listener fires when the activity first gets its context, which happens before
        // onCreate's body runs. Members are therefore injected before subclass code in onCreate
        // uses them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TravelOptionHandlerPageActivity.this.injectActivity();
            }
        });
    }

    private void initSavedStateHandle() {
        // The holder comes from the shared component manager, so calling this creates that manager
        // if it does not exist yet.
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            // Only an invalid holder is given the activity's default creation extras. A holder
            // that is already valid keeps its current state.
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    // Lazily created with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        if (this.activityManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.activityManagerInstance == null) {
                    this.activityManagerInstance = createComponentManager();
                }
            }
        }
        return this.activityManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects the activity only once.
    protected void injectActivity() {
        if (!this.injected) {
            // The flag is set before the injector call, so a repeated context-available callback
            // cannot inject members a second time.
            this.injected = true;
            ((TravelOptionHandlerPageActivity_GeneratedInjector) generatedComponent()).injectTravelOptionHandlerPageActivity((TravelOptionHandlerPageActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Activity-scoped variant of the fragment factory wrapping. ViewModels known to Hilt come
        // from the activity component, and others fall back to the base factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy may run after onCreate failed before the holder was set, so a null holder is
        // skipped.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
