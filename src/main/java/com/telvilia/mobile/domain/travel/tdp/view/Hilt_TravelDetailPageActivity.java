/*
 * Connects the travel detail page activity to Hilt injection on top of TravelMvpContentsActivity.
 * The constructor registers a context-available listener that injects the concrete
 * TravelDetailPageActivity once, through the component of an ActivityComponentManager created on
 * first use. onCreate then fetches the manager's SavedStateHandleHolder, fills in its extras when
 * it is invalid, and onDestroy clears it. View models are created through
 * DefaultViewModelFactories.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelDetailPageActivity<V extends MvpView, P extends MvpPresenter<V>> extends TravelMvpContentsActivity<V, P> implements GeneratedComponentManagerHolder {
    /**
     * Created once by componentManager under componentLock; volatile makes the lock-free first
     * check in componentManager read a fully built manager.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Set in onCreate and read in onDestroy; it stays null if onCreate never reached
     * initSavedStateHandle.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    /**
     * The null check is repeated inside the lock, so concurrent first callers still share a single
     * manager.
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
     * Injection is not called directly from onCreate; it runs from the listener registered here
     * once the activity's context becomes available.
     */
    Hilt_TravelDetailPageActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context context) {
                Hilt_TravelDetailPageActivity.this.injectActivity();
            }
        });
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Also creates the component manager if nothing has built it yet; when the holder reports
     * itself invalid, it is given this activity's default view model creation extras.
     */
    private void initSavedStateHandle() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * The flag is set before the injector call, so a repeated context-available callback injects
     * nothing; the cast requires this object to be a TravelDetailPageActivity.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((TravelDetailPageActivity_GeneratedInjector) generatedComponent()).injectTravelDetailPageActivity((TravelDetailPageActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * super.onCreate runs first, and only afterwards is the saved state holder fetched and
     * prepared.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    /**
     * The null check covers an activity destroyed before initSavedStateHandle stored a holder.
     */
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
