/*
 * Hilt base for MainActivity, on top of ContributionMvvmActivity. The constructor registers a
 * context-available listener that calls inject(). inject() takes the component from a lazily built
 * ActivityComponentManager and fills MainActivity's fields once. The same manager hands out the
 * SavedStateHandleHolder that onCreate prepares and onDestroy clears, and ViewModels are created
 * through a Hilt-aware factory.
 */
package com.telvilia.mobile.domain.home.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.ContributionMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MainActivity extends ContributionMvvmActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager published by one thread is seen fully built by others under the
     * unlocked read in componentManager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object lock = new Object();
    /**
     * Keeps inject() from assigning the activity's fields more than once per instance.
     */
    private boolean injected = false;

    Hilt_MainActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection is not done in the constructor; it waits until the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override public final ActivityComponentManager componentManager() {
        // Double-checked locking: the first check skips the lock once a manager exists, and the
        // second check inside the lock stops two racing threads from each creating one.
        if (activityComponentManager == null) {
            synchronized (lock) {
                if(activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            MainActivity_GeneratedInjector generatedComponent = (MainActivity_GeneratedInjector) generatedComponent();
            MainActivity activity = UnsafeCasts.unsafeCast(this);
            generatedComponent.injectMainActivity((MainActivity) activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels that Hilt knows are built from this
        // activity's component and all others fall through to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreSavedStateHandle();
    }

    private void restoreSavedStateHandle() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null if restoreSavedStateHandle never ran, so this check avoids clearing a
        // holder that was never fetched.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private SavedStateHandleHolder savedStateHandleHolder;
}
