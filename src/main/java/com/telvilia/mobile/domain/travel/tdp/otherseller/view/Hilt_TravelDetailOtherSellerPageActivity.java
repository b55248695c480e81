/*
 * Hilt base class for the other-seller page activity. It injects members once, when the activity's
 * context becomes available, and it reads the SavedStateHandleHolder from a component manager that
 * is created lazily behind a lock. onCreate fills the holder with the default ViewModel creation
 * extras when it is invalid, and onDestroy clears it. The default ViewModel factory is routed
 * through DefaultViewModelFactories.
 */
package com.telvilia.mobile.domain.travel.tdp.otherseller.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.travel.tdp.view.TravelSimpleContentsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelDetailOtherSellerPageActivity extends TravelSimpleContentsActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Registering the listener in the constructor puts it in place before onCreate dispatches
     * context availability. Injection is therefore finished by the time super.onCreate returns.
     */
    Hilt_TravelDetailOtherSellerPageActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context context) {
                Hilt_TravelDetailOtherSellerPageActivity.this.inject();
            }
        });
    }

    /**
     * When the holder reports invalid, it is supplied with the default creation extras so that
     * saved-state handles can be built from them.
     */
    private void initSavedState() {
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager componentManager() {
        // Same double-checked lazy creation as in the fragment. The volatile field makes the
        // published manager visible without locking.
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The context-available callback is the only caller shown here, and the flag keeps
        // injection to once per instance.
        if (!injected) {
            injected = true;
            ((TravelDetailOtherSellerPageActivity_GeneratedInjector) generatedComponent()).injectTravelDetailOtherSellerPageActivity((TravelDetailOtherSellerPageActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context listener has already performed
        // injection.
        initSavedState();
    }

    protected void onDestroy() {
        super.onDestroy();
        // The holder stays null if onCreate never reached initSavedState, so the null check skips
        // clearing in that case.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
