/*
 * Package-private base for CheckoutPaymentMVVMActivity, built on BaseMvvmActivity, that connects
 * it to an activity-level Hilt component. When the context becomes available, inject casts the
 * component to CheckoutPaymentMVVMActivity_GeneratedInjector and hands it this instance once. The
 * component's injector then sets the activity's fields. onCreate attaches the SavedStateHandle
 * holder and onDestroy releases it.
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

abstract class Hilt_CheckoutPaymentMVVMActivity extends BaseMvvmActivity implements GeneratedComponentManagerHolder
{
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Written once under componentLock and read without it. Volatile ensures readers see the
     * finished object.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;
    
    Hilt_CheckoutPaymentMVVMActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registering here, not in onCreate, ties injection to the context callback that fires
        // within super.onCreate.
        this.registerContextListener();
    }
    
    private void initSavedStateHandle() {
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }
    
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                Hilt_CheckoutPaymentMVVMActivity.this.inject();
            }
        });
    }
    
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    protected void inject() {
        // Once the flag is true, repeat calls return immediately. The unchecked cast hands the
        // injector this object typed as the concrete activity.
        if (!this.injected) {
            this.injected = true;
            ((CheckoutPaymentMVVMActivity_GeneratedInjector)this.generatedComponent()).injectCheckoutPaymentMVVMActivity(UnsafeCasts.unsafeCast(this));
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // The holder stays null if onCreate did not reach initSavedStateHandle, hence the check
        // before clearing.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
    
    @Override
    public final ActivityComponentManager componentManager() {
        // Takes the fast path without the lock once the manager exists. The repeated null check
        // inside the lock prevents a second manager when two threads race.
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
