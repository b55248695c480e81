/*
 * Hilt base for the live activity: it lazily builds one ActivityComponentManager per instance and
 * uses it to inject the activity's members once the context becomes available. It also ties a
 * SavedStateHandleHolder to the activity lifecycle, fetching it after super.onCreate and clearing
 * it after super.onDestroy. The default ViewModel factory is wrapped so ViewModels can be resolved
 * through Hilt.
 */
package com.telvilia.mobile.domain.livestream.mylive;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.livestream.blockui.BaseBlockUIActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyLiveActivity extends BaseBlockUIActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in componentManager() sees a fully built manager from any
     * thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_MyLiveActivity() {
        super();
        registerContextListener();
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Called from the constructor so the listener is in place before the context becomes
     * available; injection then happens on that event instead of during construction.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }
    private void initSavedStateHandle() {
        savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        // Only an invalid holder is given the default creation extras; a valid one keeps what it
        // already has.
        if(this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }

    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects the activity's members only once.
    protected void injectIfNecessary() {
        if (!injected) {
            // The flag flips before the injector runs, so a re-entrant call during injection
            // cannot inject twice.
            injected = true;
            ((MyLiveActivity_GeneratedInjector) generatedComponent()).injectMyLiveActivity(UnsafeCasts.unsafeCast(this));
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize saved state on created
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        // Clear saved state on destroyed
        super.onDestroy();
        // Null when onCreate never reached initSavedStateHandle, in which case there is nothing to
        // clear.
        if(savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

}
