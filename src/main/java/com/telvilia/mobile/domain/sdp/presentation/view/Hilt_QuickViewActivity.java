/*
 * Gives QuickViewActivity its Hilt wiring. A context-available listener registered in the
 * constructor injects the activity once, using a component manager built lazily under
 * componentLock. After super.onCreate the saved-state handle holder is taken from that manager and
 * primed with default view-model creation extras when invalid, and onDestroy clears it. The
 * default view-model factory is wrapped by Hilt's activity factory.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuickViewActivity extends BaseMvvmActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager cachedComponentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_QuickViewActivity() {
        // Injection waits for the context-available callback rather than running in the
        // constructor.
        registerContextListener();
    }

    private void initSavedState() {
        // Assign-then-test: the holder is always stored, and only an invalid one is given the
        // creation extras.
        if ((this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_QuickViewActivity.this.inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                // The re-check under the lock stops a second manager being created by a racing
                // caller.
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Flagged before the injector runs, so injection happens at most once per activity
            // instance.
            this.injected = true;
            ((QuickViewActivity_GeneratedInjector) generatedComponent()).injectQuickViewActivity((QuickViewActivity) UnsafeCasts.unsafeCast(this));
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
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null if onCreate never called initSavedState; the check avoids clearing a missing
        // holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
