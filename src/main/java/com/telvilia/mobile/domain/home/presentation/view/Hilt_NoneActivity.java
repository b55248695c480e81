/*
 * Hilt base for NoneActivity, built directly on AppCompatActivity. A listener added in the
 * constructor calls inject() once a context exists. inject() resolves the component through
 * componentManager and passes the activity to NoneActivity_GeneratedInjector.injectNoneActivity.
 * onCreate fetches a SavedStateHandleHolder from the same manager and fills in its extras if it is
 * invalid, and onDestroy clears it.
 */
package com.telvilia.mobile.domain.home.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NoneActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Read without the lock on the fast path; volatile makes that read see a completely
     * constructed manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object lock = new Object();
    /**
     * Set before the component is fetched, so a later call to inject() returns at once.
     */
    private boolean injected = false;

    Hilt_NoneActivity() {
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The inner check runs under lock, so at most one manager is assigned even when two threads
     * arrive together.
     */
    @Override public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (lock) {
                if(activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Protected, so a subclass can supply its own manager; componentManager is the caller shown
     * here.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The cast succeeds only because the activity component implements
            // NoneActivity_GeneratedInjector, which is installed in ActivityComponent.
            NoneActivity_GeneratedInjector generatedComponent = (NoneActivity_GeneratedInjector) generatedComponent();
            NoneActivity activity = UnsafeCasts.unsafeCast(this);
            generatedComponent.injectNoneActivity((NoneActivity) activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreSavedStateHandle();
    }

    private void restoreSavedStateHandle() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras come from getDefaultViewModelCreationExtras and are set only while the holder
        // reports itself invalid.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroy can occur without onCreate ever reaching restoreSavedStateHandle; in that case
        // the field is still null.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private SavedStateHandleHolder savedStateHandleHolder;
}
