/*
 * Hilt base for MemberWebviewActivity: it lazily builds one ActivityComponentManager, injects the
 * activity once when its context becomes available, and supplies Hilt's view-model factory. The
 * constructor registers the injection listener, which runs during creation. onCreate then fetches
 * the saved-state holder after super.onCreate returns, and onDestroy acts on that holder only if
 * onCreate stored one.
 */
package com.telvilia.mobile.platform.member.webview.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.foundation.mvp.BaseEdgeToEdgeFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MemberWebviewActivity extends BaseEdgeToEdgeFragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the unlocked first check in componentManager see a fully built manager without
     * taking the lock.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object lock = new Object();
    /**
     * Set before the injector runs, so a repeated or re-entrant inject call returns early and
     * injection happens at most once per instance.
     */
    private boolean injected = false;

    Hilt_MemberWebviewActivity() {
        registerContextAvailableListener();
    }

    private void registerContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MemberWebviewActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandles() {
        // Stored in the field so that onDestroy can reach it later. The follow-up call runs only
        // when the holder's check passes, and it receives the activity's default view-model
        // creation extras.
        SavedStateHandleHolder holder = componentManager().b();
        this.savedStateHandleHolder = holder;
        if (holder.c()) {
            this.savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, so Hilt view models get their
        // dependencies and other view models fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips locking once the manager exists; the second check, under the lock,
        // stops two threads from each creating one.
        if (this.activityComponentManager == null) {
            synchronized (this.lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    /**
     * Overridable factory; componentManager's double check means it is called at most once per
     * activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null if onCreate never reached initSavedStateHandles, so the null check avoids
        // acting on a holder that was never fetched.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // The cast assumes the concrete activity is MemberWebviewActivity and that the generated
        // component implements the injector interface.
        this.injected = true;
        ((MemberWebviewActivity_GeneratedInjector) generatedComponent()).injectMemberWebviewActivity((MemberWebviewActivity) UnsafeCasts.unsafeCast(this));
    }
}
