/*
 * Attaches RecommendationListActivity to Hilt's activity component before any subclass code runs.
 * The constructor registers a context-available listener, and androidx ComponentActivity
 * dispatches it at the start of its onCreate, so injected fields are set before the subclass body
 * executes. The component manager is created lazily once and shared by injection,
 * generatedComponent and the saved-state holder. onCreate binds that holder and onDestroy clears
 * it.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.ContributionBasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_RecommendationListActivity extends ContributionBasicActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in componentManager() sees a fully built manager that
     * another thread published.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Guards injectActivity so members are assigned at most once per instance, even if the
     * listener fires again.
     */
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_RecommendationListActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registering here, in the constructor, is what makes injection come before onCreate;
        // registering later would leave @Inject fields null when subclass lifecycle code reads
        // them.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context context) {
                Hilt_RecommendationListActivity.this.injectActivity();
            }
        });
    }

    private void initSavedStateHandle() {
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder receives the default creation extras; a holder that is already
        // valid keeps its current state.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can build the view models it knows about, while
        // other view models still fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandle();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Null if onCreate never reached initSavedStateHandle, so the check avoids a
        // NullPointerException when the activity is torn down early.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check keeps two racing threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((RecommendationListActivity_GeneratedInjector) generatedComponent()).injectRecommendationListActivity((RecommendationListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
