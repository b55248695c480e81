/*
 * Package-private base for CheckoutActivity on top of BaseMvvmActivity that supplies Hilt
 * injection. A listener added in the constructor calls inject when the context becomes available.
 * inject casts the lazily created component to CheckoutActivity_GeneratedInjector and injects this
 * instance once. After super.onCreate, a SavedStateHandle holder is fetched from the component and
 * later cleared in onDestroy.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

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

abstract class Hilt_CheckoutActivity extends BaseMvvmActivity implements GeneratedComponentManagerHolder
{
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;
    
    Hilt_CheckoutActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.registerContextListener();
    }
    
    private void initSavedStateHandle() {
        // Runs after super.onCreate, by which time the listener has already triggered injection
        // and the component exists.
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }
    
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                Hilt_CheckoutActivity.this.inject();
            }
        });
    }
    
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    protected void inject() {
        if (!this.injected) {
            // Set before the injector runs, so a later context callback finds it true and returns
            // without touching the fields.
            this.injected = true;
            ((CheckoutActivity_GeneratedInjector)this.generatedComponent()).injectCheckoutActivity(UnsafeCasts.unsafeCast(this));
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory. Hilt-annotated ViewModels are built from the component,
        // and all others fall back to the factory that super returns.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initSavedStateHandle();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
    
    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the check under componentLock keeps two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
