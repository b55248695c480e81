/*
 * Base activity that connects Hilt injection to the OTP login web view activity. The constructor
 * registers a listener so that inject() runs once the activity's Context becomes available.
 * Injection goes through a lazily created ActivityComponentManager, whose component is cast to
 * OtpLoginWebviewActivity_GeneratedInjector. onCreate takes the saved-state holder from that same
 * manager and onDestroy clears it. The default ViewModel factory is wrapped so Hilt can supply
 * ViewModels.
 */
package com.telvilia.mobile.platform.member.biz.core.auth.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.platform.member.view.MemberBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_OtpLoginWebviewActivity extends MemberBaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the double-checked lock in componentManager() hands other threads a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Makes inject() run the injector at most once, even if the context listener fires again.
     */
    private boolean injected = false;

    Hilt_OtpLoginWebviewActivity() {
        super();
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
        // Extras are set only while the holder is invalid, which gives it the default ViewModel
        // creation extras for building a SavedStateHandle.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked null check avoids taking the lock after the first call, and the locked
        // recheck ensures only one manager is ever created.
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
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached initSavedStateHandle, and in that case clearing is
        // skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OtpLoginWebviewActivity_GeneratedInjector) generatedComponent())
                    .injectOtpLoginWebviewActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
