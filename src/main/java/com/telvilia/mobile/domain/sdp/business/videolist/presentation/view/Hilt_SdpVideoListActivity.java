/*
 * Wires dependency injection into the video list activity. A listener added in the constructor
 * injects the fields once a context is available, and the component manager behind that injection
 * is created lazily and then shared. onCreate fetches the saved-state holder from that manager,
 * and onDestroy clears it. ViewModels requested through the default factory are routed through the
 * activity's component.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SdpVideoListActivity extends CommonBasicActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_SdpVideoListActivity() {
        // Registering at construction lets injection run while super.onCreate dispatches context
        // availability, so the fields are set before initSavedStateHandles runs.
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SdpVideoListActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandles() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are written only when the holder reports itself invalid, so a holder that is
        // already valid keeps the extras it has.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The local copy and null check cover an activity destroyed before onCreate reached
        // initSavedStateHandles, when the holder was never assigned.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check inside it stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        // The flag makes injection happen once even if the context listener fires again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SdpVideoListActivity_GeneratedInjector) generatedComponent()).injectSdpVideoListActivity((SdpVideoListActivity) UnsafeCasts.unsafeCast(this));
    }
}
