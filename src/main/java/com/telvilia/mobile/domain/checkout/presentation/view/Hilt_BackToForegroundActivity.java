/*
 * Base for BackToForegroundActivity that builds its activity-level dependency component lazily and
 * injects the subclass as soon as a context is available. The constructor registers a context
 * listener that calls inject. inject casts the component to
 * BackToForegroundActivity_GeneratedInjector and runs only once because of the injected flag.
 * onCreate then attaches the component's SavedStateHandle holder, and onDestroy clears it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BackToForegroundActivity extends AppCompatActivity implements GeneratedComponentManagerHolder
{
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile, so the double-checked read in componentManager sees a fully built manager without
     * taking componentLock on every call.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;
    
    Hilt_BackToForegroundActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered from the constructor, so injection happens when the context arrives during
        // super.onCreate. That is before any subclass code after its super.onCreate call reads an
        // injected field.
        this.registerContextListener();
    }
    
    private void initSavedStateHandle() {
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        // An invalid holder is given this activity's default creation extras, so ViewModels that
        // need a SavedStateHandle can build one.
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
    
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    protected void inject() {
        // The flag turns a second listener callback or a direct call into a no-op, so fields are
        // written only once per activity instance.
        if (!this.injected) {
            this.injected = true;
            ((BackToForegroundActivity_GeneratedInjector)this.generatedComponent()).injectBackToForegroundActivity(UnsafeCasts.unsafeCast(this));
        }
    }
    
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                Hilt_BackToForegroundActivity.this.inject();
            }
        });
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initSavedStateHandle();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate never reached initSavedStateHandle, so it is cleared
        // only if it was set.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
