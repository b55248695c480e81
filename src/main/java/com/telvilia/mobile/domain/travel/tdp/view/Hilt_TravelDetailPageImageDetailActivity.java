/*
 * Hooks the travel image detail activity, a TravelSimpleContentsActivity, into Hilt injection. A
 * listener registered in the constructor injects the concrete TravelDetailPageImageDetailActivity
 * once, using the component of an ActivityComponentManager that is built lazily. After
 * super.onCreate the activity takes the manager's SavedStateHandleHolder, supplies default extras
 * when it is invalid, and clears it in onDestroy. The default view model factory is supplied by
 * DefaultViewModelFactories.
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

abstract class Hilt_TravelDetailPageImageDetailActivity extends TravelSimpleContentsActivity implements GeneratedComponentManagerHolder {
    /**
     * Assigned lazily under componentLock; it is volatile because componentManager reads it once
     * before taking the lock.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Filled by initSavedStateHandle during onCreate; null until then.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    /**
     * Double-checked locking means that only the first caller to get past the locked null check
     * builds the manager.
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
     * Registers the listener during construction, so injection happens once the activity's context
     * is available instead of from an explicit call in onCreate.
     */
    Hilt_TravelDetailPageImageDetailActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context context) {
                Hilt_TravelDetailPageImageDetailActivity.this.injectActivity();
            }
        });
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Asks the lazily created component manager for its holder and keeps it; an invalid holder
     * receives getDefaultViewModelCreationExtras() before use.
     */
    private void initSavedStateHandle() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Sets the flag first, so injection runs at most once; the unchecked cast assumes the runtime
     * type is TravelDetailPageImageDetailActivity.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((TravelDetailPageImageDetailActivity_GeneratedInjector) generatedComponent()).injectTravelDetailPageImageDetailActivity((TravelDetailPageImageDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * The holder is prepared only after the superclass onCreate has completed.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    /**
     * Clears the holder only if onCreate stored one; otherwise it does nothing.
     */
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
