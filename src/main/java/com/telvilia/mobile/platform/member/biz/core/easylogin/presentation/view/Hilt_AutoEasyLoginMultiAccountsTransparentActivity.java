/*
 * Hooks an Activity into Hilt injection: a lazily built ActivityComponentManager supplies the
 * component, and a context-available listener added in the constructor has its injector fill the
 * activity's fields once. onCreate then fetches the manager's SavedStateHandleHolder and seeds it
 * with the default creation extras when it is invalid, and onDestroy clears it.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.platform.member.view.MemberBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AutoEasyLoginMultiAccountsTransparentActivity extends MemberBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first check in componentManager() never sees a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before onCreate, when
     * context-available callbacks are dispatched.
     */
    Hilt_AutoEasyLoginMultiAccountsTransparentActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Runs from the context-available dispatch inside super.onCreate, so fields are
                // injected before the rest of this class's onCreate.
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can build its view models, with other view models left
        // to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Lazily creates the component manager with double-checked locking. */
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager for this Activity. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Runs once, as soon as a context is available.
    protected void injectActivity() {
        if (!injected) {
            // Set before injecting so a second callback skips the injector.
            injected = true;
            ((AutoEasyLoginMultiAccountsTransparentActivity_GeneratedInjector) generatedComponent())
                    .injectAutoEasyLoginMultiAccountsTransparentActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    /** Initializes the {@link SavedStateHandleHolder} for view models. */
    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched after super.onCreate, so injection has already used the same
        // component manager.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            // Only an invalid holder receives the activity's default creation extras; a valid one
            // is left as is.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();

        // super.onDestroy runs before the holder is cleared; the null check covers an onCreate
        // that never reached the assignment.
        if (savedStateHandleHolder != null) {
            // Initialized in onCreate.
            savedStateHandleHolder.clear();
        }
    }
}
