/*
 * Injects MlgwActivity's dependencies and manages its Hilt state. The constructor registers a
 * context listener that runs injectInternal once, and injectInternal lazily builds the
 * ActivityComponentManager and casts its component to MlgwActivity_GeneratedInjector to inject the
 * activity. After super.onCreate the manager's SavedStateHandleHolder gets default creation
 * extras, and onDestroy clears it.
 */
package com.telvilia.mobile.domain.mlp.main.activity;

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

public abstract class Hilt_MlgwActivity extends ContributionBasicActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that a manager built by one thread is seen fully constructed by other threads
     * that skip the lock in componentManager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so repeated or nested calls to injectInternal inject at most
     * once.
     */
    private boolean injected = false;

    Hilt_MlgwActivity() {
        initHiltInternal();
    }

    private void initHiltInternal() {
        // Injection is deferred to this callback, which fires once the activity has a context,
        // instead of running in the constructor.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectInternal();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Injected view models are created from the Hilt component, and any other view model falls
        // back to the superclass factory passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initSavedStateHandle() {
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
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
        // Null if onCreate never reached initSavedStateHandle, in which case clearing is skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void injectInternal() {
        if (!this.injected) {
            this.injected = true;
            ((MlgwActivity_GeneratedInjector)this.generatedComponent()).injectMlgwActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
