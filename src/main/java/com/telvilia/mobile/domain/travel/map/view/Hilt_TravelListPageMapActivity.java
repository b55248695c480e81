/*
 * Adds Hilt dependency injection to the list-page map activity, which extends
 * TravelSimpleContentsActivity. Construction registers a context-available listener that injects
 * members exactly once through a lazily built ActivityComponentManager. That same manager supplies
 * the SavedStateHandleHolder, which onCreate sets up after the superclass and onDestroy clears.
 * View models are created through Hilt's activity factory, which wraps the superclass default.
 */
package com.telvilia.mobile.domain.travel.map.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.travel.tdp.view.TravelSimpleContentsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelListPageMapActivity extends TravelSimpleContentsActivity implements GeneratedComponentManagerHolder {

    /**
     * Guards injectMembers so fields are injected only once per instance.
     */
    private boolean injected;
    /**
     * Declared volatile so the double-checked read in componentManager() cannot observe a partly
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Null until onCreate; a destroy without a completed create leaves nothing to clear.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private void registerContextListener() {
        // The listener is added in the constructor, so it is in place before the activity's
        // context is attached.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder is given the default creation extras; a valid one is left
        // untouched.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager componentManager() {
        // Lazily created with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createActivityComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook, reached only once per instance, from inside the lock.
     */
    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {
        // The flag flips before the injector call, so if injection re-enters this method it does
        // not inject again.
        if (!this.injected) {
            this.injected = true;

            ((TravelListPageMapActivity_GeneratedInjector) generatedComponent()).injectTravelListPageMapActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its fallback default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    Hilt_TravelListPageMapActivity(){
        // The lock and flag are set before registerContextListener so that injection triggered
        // later finds them ready.
        this.componentManagerLock = new Object();
        this.injected = false;
        registerContextListener();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The superclass runs first, then the holder is initialized.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A local copy of the field is null-checked before clear().
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
