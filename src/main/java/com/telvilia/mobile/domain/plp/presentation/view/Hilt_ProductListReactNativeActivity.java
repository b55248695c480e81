/*
 * Lets Hilt inject a ProductListReactNativeActivity by tying the activity's lifecycle to an
 * ActivityComponentManager. The constructor registers a context-available listener, so
 * injectActivity runs once the activity has a context. injectActivity gets the component from
 * componentManager(), casts it to the activity's entry point and injects the concrete subclass.
 * onCreate then gets the SavedStateHandleHolder from the same manager, and onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the default factory in Hilt's activity factory, so view
 * models can receive injected dependencies.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.react.BaseReactFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProductListReactNativeActivity extends BaseReactFragmentActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Created lazily by componentManager(); volatile so a thread that sees a non-null value also
     * sees the fully built manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    /**
     * Monitor for the double-checked creation in componentManager().
     */
    private final Object componentLock = new Object();
    /**
     * Keeps injectActivity to at most one injection per instance, even if it is called again.
     */
    private boolean injected = false;

    Hilt_ProductListReactNativeActivity() {
        // Registered in the constructor so the listener is in place before the activity gets its
        // context.
        addContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    private void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ProductListReactNativeActivity.this.injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, so view models that are not Hilt-injected
        // still fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initSavedStateHandle() {
        // Reuses the manager that injection already went through, so both share one activity
        // component.
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        // An invalid holder has no creation extras yet, so the activity's default extras are given
        // to it; a valid holder is left as is.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }

    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking so the component manager is created only once
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = this.createComponentManager();
                }
            }
        }

        return this.activityComponentManager;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null if initSavedStateHandle never ran, so the check avoids calling clear on null.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }

    }

    /**
     * Overridable hook; componentManager() calls it at most once per instance to build the
     * manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            // The flag is set before the inject call, so a second call made during injection is
            // skipped.
            this.injected = true;
            ((ProductListReactNativeActivity_GeneratedInjector)this.generatedComponent()).injectProductListReactNativeActivity((ProductListReactNativeActivity)UnsafeCasts.unsafeCast(this));
        }

    }
}
