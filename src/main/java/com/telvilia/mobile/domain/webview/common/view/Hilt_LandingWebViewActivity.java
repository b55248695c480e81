/*
 * Hilt base for LandingWebViewActivity. The constructor registers a context-available listener
 * that calls inject once, and inject casts the activity component to the LandingWebViewActivity
 * injector interface to fill the subclass fields. generatedComponent, initSavedStateHandle and
 * inject all share one lazily built component manager.
 */
package com.telvilia.mobile.domain.webview.common.view;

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

abstract class Hilt_LandingWebViewActivity extends BaseEdgeToEdgeAppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Built at most once per activity by componentManager. Because it is volatile, a thread that
     * reads it as non-null also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject, so fields are injected only on the first call, whether that call comes from
     * the listener or elsewhere.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_LandingWebViewActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs from onCreate after super.onCreate. Creation extras are attached only when the holder
     * reports itself invalid.
     */
    private void initSavedStateHandle() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first null check skips locking once the manager exists. The second check, under the
        // lock, stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is set only in initSavedStateHandle, so it is still null if the activity is
        // destroyed before onCreate reached that call.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((LandingWebViewActivity_GeneratedInjector) generatedComponent()).injectLandingWebViewActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
