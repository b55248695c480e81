/*
 * Activity base that wires Hilt injection and Hilt's saved-state handling into PupListActivity.
 * The constructor registers a context-available listener, and that listener injects the fields
 * through PupListActivity_GeneratedInjector; a flag makes sure this happens only once. The
 * component manager is created lazily under double-checked locking and is shared by injection,
 * generatedComponent and the saved-state holder. onCreate sets up the SavedStateHandleHolder only
 * after super.onCreate, and onDestroy clears it.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.foundation.mvp.BaseEdgeToEdgeAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt Activity Base Class
 * Creates the activity component and injects the activity once a context is available.
 */
public abstract class Hilt_PupListActivity extends BaseEdgeToEdgeAppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked first null check in componentManager sees a manager that is
     * fully published.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so a repeated context-available callback does not inject a
     * second time.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Must register in the constructor: the context-available callback fires during
     * super.onCreate, so registering later would miss the injection.
     */
    Hilt_PupListActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * When the holder reports itself invalid, it is given the activity's default ViewModel
     * creation extras. This has to run after super.onCreate, by which point injection has already
     * run through the context listener.
     */
    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory so that ViewModels can be
        // created with injected dependencies; the wrapped factory is still passed in for the
        // factory to use.
        return DefaultViewModelFactories.getActivityFactory
                (this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, so at
        // most one manager is created even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override to return a custom-built component manager
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onCreate reached
        // initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Injects the Hilt fields into the activity, only once
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((PupListActivity_GeneratedInjector) generatedComponent())
                    .injectPupListActivity(
                            UnsafeCasts.unsafeCast(this));
        }
    }

}
