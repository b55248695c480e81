/*
 * Public base for CheckoutLimitExplanationActivity, layered on BaseFragmentActivity, that wires
 * the activity into an activity-level Hilt component. Injection is triggered by a context listener
 * registered in the constructor and is guarded so it runs once. It uses the component cast to
 * CheckoutLimitExplanationActivity_GeneratedInjector. The component manager is created lazily
 * under a lock, and the SavedStateHandle holder it provides lives from onCreate to onDestroy.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckoutLimitExplanationActivity extends BaseFragmentActivity implements GeneratedComponentManagerHolder
{
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;
    
    Hilt_CheckoutLimitExplanationActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Hooking injection to the context callback means it happens inside super.onCreate rather
        // than in this class's onCreate.
        this.registerContextListener();
    }
    
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                Hilt_CheckoutLimitExplanationActivity.this.inject();
            }
        });
    }
    
    private void initSavedStateHandle() {
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports itself invalid. A valid holder keeps what it
        // already has.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation through Hilt's activity factory, which still delegates to the
        // superclass factory for classes it does not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // super.onCreate comes first, so by the time the holder is fetched, injection has already
        // run through the context listener.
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
    
    protected ActivityComponentManager createComponentManager() {
        // Protected hook called at most once, from componentManager under componentLock. A
        // subclass may override it to supply a different manager.
        return new ActivityComponentManager(this);
    }
    
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CheckoutLimitExplanationActivity_GeneratedInjector)this.generatedComponent()).injectCheckoutLimitExplanationActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
