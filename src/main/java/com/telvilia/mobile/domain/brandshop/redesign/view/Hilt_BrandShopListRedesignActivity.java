/*
 * Base class placed under the activity: it creates the activity component manager lazily, injects
 * fields once when the context becomes available, and keeps the saved-state handle holder. The
 * constructor registers the context-available listener, so injection happens during
 * ComponentActivity's onCreate, before the subclass onCreate body continues. The holder is fetched
 * after super.onCreate and cleared in onDestroy.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view;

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

/**
 * Generated <a>Hilt</a> base class for <a>BrandShopListRedesignActivity</a>.
 */
abstract class Hilt_BrandShopListRedesignActivity extends ContributionBasicActivity implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile so the double-checked locking in componentManager hands other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Stops a repeated context-available callback from running injection a second time.
     */
    private boolean injected = false;

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(Hilt_BrandShopListRedesignActivity.this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    Hilt_BrandShopListRedesignActivity() {
        super();
        // Registered in the constructor so the listener is in place before onCreate dispatches the
        // context-available event.
        this.registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    private void initSavedStateHandle() {
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        // Extras are supplied only when the holder reports itself invalid, so a valid holder keeps
        // what it already has.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels for this activity are created through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the component manager and injection are already in place
        // when the holder is fetched.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that was never preceded by initSavedStateHandle
        // setting the holder.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    protected void injectMembers() {
        // The flag is set before injection runs, so later calls return at once.
        if (!this.injected) {
            this.injected = true;
            ((BrandShopListRedesignActivity_GeneratedInjector) this.generatedComponent()).injectBrandShopListRedesignActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
