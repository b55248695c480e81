/*
 * Base activity that wires dependency injection and saved-state handling for the SSO hub screen.
 * The constructor registers a context-available listener, so injection runs once the activity has
 * a context, during super.onCreate and before initSavedStateHandle reads the component manager.
 * The component manager is created lazily, once, and shared by generatedComponent and the
 * saved-state setup; the holder it returns is given creation extras in onCreate and cleared in
 * onDestroy.
 */
package com.telvilia.mobile.auth.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SsoHubActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Kept so onDestroy clears the same holder set up in onCreate; null until onCreate reaches
     * initSavedStateHandle.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager cachedComponentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_SsoHubActivity() {
        // Registered in the constructor so the listener is in place before any context becomes
        // available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SsoHubActivity.this.injectActivity();
            }
        });
    }

    private void initSavedStateHandle() {
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports itself invalid, so a valid holder keeps what
        // it already has.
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
    public final ActivityComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            // The volatile field plus a re-read under the lock give exactly one manager per
            // activity even with concurrent first calls.
            synchronized (this.componentLock) {
                ActivityComponentManager activityComponentManager = this.cachedComponentManager;
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                    this.cachedComponentManager = activityComponentManager;
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context listener has already injected the
        // activity.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when onCreate never reached initSavedStateHandle.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            // Flag set first so repeated context callbacks do not inject again.
            this.injected = true;
            ((SsoHubActivity_GeneratedInjector) generatedComponent()).injectSsoHubActivity((SsoHubActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
