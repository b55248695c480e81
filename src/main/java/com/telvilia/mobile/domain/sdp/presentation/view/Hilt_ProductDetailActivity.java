/*
 * Gives ProductDetailActivity its Hilt wiring. The constructor registers a context-available
 * listener that injects the activity once through a lazily created component manager. After
 * super.onCreate, the saved-state handle holder is fetched from that manager and, if invalid,
 * given the default view-model creation extras; onDestroy clears it.
 * getDefaultViewModelProviderFactory layers Hilt's activity factory over the superclass factory.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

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

abstract class Hilt_ProductDetailActivity extends BaseMvvmActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager cachedComponentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_ProductDetailActivity() {
        // Registering in the constructor ties injection to the moment a context becomes available,
        // which precedes the rest of onCreate.
        registerContextListener();
    }

    private void initSavedState() {
        // The holder is stored first and then checked; only an invalid holder receives the
        // creation extras.
        if ((this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ProductDetailActivity.this.inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                // The re-check under the lock keeps concurrent first callers from creating two
                // managers.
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

    protected void inject() {
        if (!this.injected) {
            // Marked before the injector call, so repeated context callbacks inject at most once.
            this.injected = true;
            ((ProductDetailActivity_GeneratedInjector) generatedComponent()).injectProductDetailActivity((ProductDetailActivity) UnsafeCasts.unsafeCast(this));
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
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Stays null if onCreate never reached initSavedState, in which case there is nothing to
        // clear.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
