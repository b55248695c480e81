/*
 * Hilt base for WebViewActivityMVP that passes VIEW and PRESENTER on to ContributionActivity. The
 * constructor registers a context-available listener, and that listener triggers a single
 * injection through the WebViewActivityMVP injector interface. A lazily built component manager is
 * shared by generatedComponent, inject and the saved-state holder setup. That setup has to run
 * after super.onCreate.
 */
package com.telvilia.mobile.domain.webview.common.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.ContributionActivity;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_WebViewActivityMVP<VIEW extends MvpView, PRESENTER extends MvpPresenter<VIEW>> extends ContributionActivity<VIEW, PRESENTER> implements GeneratedComponentManagerHolder {
    /**
     * Volatile and assigned only inside componentManager under the lock. This keeps each activity
     * to one manager, even with concurrent first calls.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flips to true before the injector call, so the fields are injected once per activity
     * instance.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_WebViewActivityMVP() {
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
     * Called only from onCreate, after super.onCreate. An invalid holder gets the default view
     * model creation extras, and a valid one is left as is.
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
        // Lock-free read first; the lock is taken only while the field is still null. The repeated
        // check stops a second manager from being built.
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
        // Skips a when the holder was never fetched, for example if onCreate did not reach
        // initSavedStateHandle.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((WebViewActivityMVP_GeneratedInjector) generatedComponent()).injectWebViewActivityMVP(UnsafeCasts.unsafeCast(this));
        }
    }
}
