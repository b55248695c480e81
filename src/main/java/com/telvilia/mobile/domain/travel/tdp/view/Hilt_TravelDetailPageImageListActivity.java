/*
 * Adds Hilt injection to the travel image list activity, built on TravelSimpleContentsActivity.
 * The constructor registers a context-available listener that injects the concrete
 * TravelDetailPageImageListActivity once, via the component of an ActivityComponentManager created
 * on demand. In onCreate the manager's SavedStateHandleHolder is stored and, if invalid, given
 * default extras; onDestroy clears it. View model factories come from DefaultViewModelFactories.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelDetailPageImageListActivity extends TravelSimpleContentsActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked null check in componentManager never sees a partially assigned
     * manager.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Null until onCreate reaches initSavedStateHandle; onDestroy relies on that null to skip
     * clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    /**
     * Checking again inside the lock ensures that threads racing on the first call end up with the
     * same manager instance.
     */
    public final ActivityComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Injection is tied to the context-available event through this listener rather than to a
     * direct call in onCreate.
     */
    Hilt_TravelDetailPageImageListActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context context) {
                Hilt_TravelDetailPageImageListActivity.this.injectActivity();
            }
        });
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Calling componentManager here builds the manager if injection has not already done so; an
     * invalid holder is given the activity's default creation extras.
     */
    private void initSavedStateHandle() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Because the flag is set before the call, any later call is a no-op; the cast requires the
     * object to be a TravelDetailPageImageListActivity.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((TravelDetailPageImageListActivity_GeneratedInjector) generatedComponent()).injectTravelDetailPageImageListActivity((TravelDetailPageImageListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * The holder setup runs only after the superclass onCreate returns.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    /**
     * Does nothing beyond super.onDestroy when no holder was ever stored.
     */
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
