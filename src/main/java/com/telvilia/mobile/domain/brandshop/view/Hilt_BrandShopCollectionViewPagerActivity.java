/*
 * Connects a ContributionBasicActivity subclass to Hilt injection. The constructor registers an
 * OnContextAvailableListener, so inject runs once the activity's context becomes available. The
 * ActivityComponentManager is created lazily under a lock. After super.onCreate, the activity
 * takes the manager's SavedStateHandleHolder and gives it default ViewModel creation extras when
 * the holder reports itself invalid. onDestroy clears that holder again.
 */
package com.telvilia.mobile.domain.brandshop.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.ContributionBasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BrandShopCollectionViewPagerActivity extends ContributionBasicActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked read in componentManager sees a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Set in onCreate and cleared in onDestroy; stays null if the activity is destroyed before
     * initSavedStateHandle ran.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The listener must be registered in the constructor, because context-available callbacks are
     * dispatched during creation, before it would otherwise be possible to add one.
     */
    Hilt_BrandShopCollectionViewPagerActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Calls inject on the enclosing activity instance; the injected flag keeps a
                // repeated dispatch harmless.
                Hilt_BrandShopCollectionViewPagerActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // Calling componentManager here creates the manager if the listener has not already done
        // so.
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // An invalid holder has no creation extras yet; it is given the activity's default extras
        // so it can provide a SavedStateHandle.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so ViewModels requested without an explicit factory go
        // through Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate so the default ViewModel creation extras are available when
        // they are read.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // The null check covers an activity destroyed before onCreate completed.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check prevents a duplicate instance.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before the injector call, so injection is attempted once per instance. The
     * unchecked cast requires this object to be a BrandShopCollectionViewPagerActivity.
     */
    protected void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BrandShopCollectionViewPagerActivity_GeneratedInjector) generatedComponent()).injectBrandShopCollectionViewPagerActivity((BrandShopCollectionViewPagerActivity) UnsafeCasts.unsafeCast(this));
    }
}
