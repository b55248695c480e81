/*
 * Hilt base class for RecentlyViewedActivity. An ActivityComponentManager, created lazily,
 * supplies the component. A listener registered in the constructor injects the activity one time.
 * onCreate sets up the SavedStateHandleHolder and onDestroy clears it. The default ViewModel
 * factory is wrapped so that Hilt can create view models.
 */
package com.telvilia.mobile.domain.recentlyviewed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_RecentlyViewedActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unsynchronized read in componentManager sees a fully built manager from
     * any thread.
     */
    private volatile ActivityComponentManager componentManager;


    private final Object componentManagerLock = new Object();

    /**
     * Guards injectActivity so that repeated context callbacks inject only once.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so that a subclass can supply a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((RecentlyViewedActivity_GeneratedInjector) generatedComponent()).injectRecentlyViewedActivity((RecentlyViewedActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Injects as soon as a context is available, before onCreate runs
    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RecentlyViewedActivity.this.injectActivity();
            }
        });
    }

    Hilt_RecentlyViewedActivity() {
        registerInjectionListener();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandle();
    }

    /**
     * Runs after super.onCreate. When the holder reports itself invalid, it receives the default
     * ViewModel creation extras so that saved state can be built from them.
     */
    private void initSavedStateHandle() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because the holder is assigned only once onCreate has reached
        // initSavedStateHandle.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
