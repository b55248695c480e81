/*
 * Base class for LiveRoomRouteActivity that owns a lazily built activity component manager and
 * injects fields when a context first becomes available. It also installs Hilt's view model
 * factory and a saved-state holder tied to the lifecycle. The constructor registers the injection
 * listener. onCreate sets up the saved-state holder after the superclass has run, and onDestroy
 * clears it.
 */
package com.telvilia.mobile.domain.livestream.liveroom;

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

abstract class Hilt_LiveRoomRouteActivity extends BaseFragmentActivity implements GeneratedComponentManagerHolder {

    /**
     * volatile so the double-checked creation in componentManager publishes a fully built manager
     * to every thread.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object lock = new Object();

    private boolean injected = false;

    /**
     * Null until onCreate has run, which is why onDestroy checks it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_LiveRoomRouteActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandle() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports itself invalid; a valid holder keeps its
        // existing state.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    // Gets the ActivityComponentManager to provide Dagger's ActivityComponent to the Activity scope.
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Wraps the default factory with Hilt's view model factory
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the ActivityComponentManager
    @Override
    public final ActivityComponentManager componentManager() {
        // The first null check skips locking once the manager exists. The second check, made under
        // the lock, stops two threads from each creating a manager.
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }

        return componentManagerInstance;
    }

    // Returns a new ActivityComponentManager; subclasses may override this.
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called after super.onCreate, so the holder is not yet available while the superclass's
        // onCreate runs.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards against onDestroy running when onCreate never set the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * This class is its own component holder, so generatedComponent is called without the
     * self-cast used by the live-room base. The flag limits injection to one run.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LiveRoomRouteActivity_GeneratedInjector) generatedComponent()).injectLiveRoomRouteActivity((LiveRoomRouteActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
