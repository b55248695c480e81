/*
 * Connects ServiceSelectionActivity to a Hilt activity component. The constructor registers a
 * context-available listener that runs member injection once. Later, onCreate binds the
 * SavedStateHandle holder taken from the same component manager. The manager is built lazily under
 * a lock and shared by injection, generatedComponent and saved-state setup, so each activity
 * instance uses one component. View models from the default factory go through Hilt's activity
 * factory, and onDestroy clears the saved-state holder.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ServiceSelectionActivity extends BaseMvvmActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked null test in componentManager sees a fully built manager from
     * any thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so repeated context-available callbacks inject only once.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_ServiceSelectionActivity() {
        super();
        // Injection runs from the context-available callback rather than from onCreate, so
        // injected fields are in place before code that follows super.onCreate in a subclass.
        this.registerContextListener();
    }

    private void initSavedStateHandle() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder receives the default creation extras so view models can build their
        // SavedStateHandle; super.onCreate has to run before this.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ServiceSelectionActivity.this.injectActivity();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((ServiceSelectionActivity_GeneratedInjector) generatedComponent()).injectServiceSelectionActivity((ServiceSelectionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        // The holder is assigned only in onCreate, so it can still be null here.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
