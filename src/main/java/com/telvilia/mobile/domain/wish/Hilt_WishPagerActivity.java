/*
 * Hilt-style base for WishPagerActivity that injects its fields and supplies its dependency
 * component. The constructor registers a context-available listener that runs injectActivity,
 * which casts generatedComponent() to WishPagerActivity_GeneratedInjector and asks it to inject
 * this activity. The component comes from an ActivityComponentManager created lazily in
 * componentManager(). onCreate fetches a saved-state holder from that manager, and onDestroy calls
 * back into the holder.
 */
package com.telvilia.mobile.domain.wish;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_WishPagerActivity extends MultiFragmentActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked first read in componentManager() sees a fully built manager
     * when another thread has published it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Set before the inject call, so injectActivity performs the injection at most once per
     * instance.
     */
    private boolean injected = false;

    /**
     * Creates a new instance of {@link Hilt_WishPagerActivity}.
     */
    Hilt_WishPagerActivity() {
        super();
        // Registered in the constructor so the listener exists before the activity gets a context;
        // WishPagerActivity reads its injected fields right after super.onCreate and relies on
        // injection having happened by then.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                injectActivity();
              }
            });
    }

    /**
     * Hands this activity's default creation extras to the saved state handle holder when it needs them.
     */
    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().b();
        if (savedStateHandleHolder.c()) {
            savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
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
     * Creates the component manager; called lazily from {@link #componentManager()}.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((WishPagerActivity_GeneratedInjector) this.generatedComponent())
                .injectWishPagerActivity(UnsafeCasts.a(this));
        }
    }
}
