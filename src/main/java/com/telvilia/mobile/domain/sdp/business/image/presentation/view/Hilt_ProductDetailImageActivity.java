/*
 * Base class for ProductDetailImageActivity that hooks Hilt injection into the activity lifecycle.
 * The constructor registers a context-available listener that calls inject. onCreate then fetches
 * the SavedStateHandleHolder from the lazily created ActivityComponentManager, and onDestroy
 * clears that holder. getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's
 * activity factory.
 */
package com.telvilia.mobile.domain.sdp.business.image.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ProductDetailImageActivity extends MultiFragmentActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_ProductDetailImageActivity() {
        // Registering in the constructor makes inject run when ComponentActivity dispatches
        // context availability inside its onCreate, so fields are set before the super.onCreate
        // call in onCreate returns.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ProductDetailImageActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandle() {
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder is given the default view-model creation extras before view models
        // read saved state through it.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // The holder is null when onDestroy runs without initSavedStateHandle having assigned it;
        // clear is then skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Checked outside and again inside the lock, so only one manager is created even under
        // concurrent first calls, while later calls read the volatile field without locking.
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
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

    protected void inject() {
        // The flag makes any repeat call a no-op, so fields are injected once per instance.
        if (!this.injected) {
            this.injected = true;
            ((ProductDetailImageActivity_GeneratedInjector) generatedComponent()).injectProductDetailImageActivity((ProductDetailImageActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
