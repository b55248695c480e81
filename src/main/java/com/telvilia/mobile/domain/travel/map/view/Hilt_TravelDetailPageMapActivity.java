/*
 * Adds Hilt dependency injection to the detail-page map activity. The constructor registers a
 * context-available listener that injects members once. One lazily built ActivityComponentManager
 * serves both that injection and generatedComponent(). onCreate fetches the manager's
 * SavedStateHandleHolder after the superclass has run, and onDestroy clears it. The default
 * view-model factory is wrapped by Hilt's activity factory so injected view models can be created
 * here.
 */
package com.telvilia.mobile.domain.travel.map.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelDetailPageMapActivity<VIEW extends MvpView, PRESENTER extends MvpPresenter<VIEW>> extends CommonActivity<VIEW, PRESENTER> implements GeneratedComponentManagerHolder {

    /**
     * Becomes true on the first injectMembers call, so later calls, such as a second
     * context-available event, do nothing.
     */
    private boolean injected;
    /**
     * Declared volatile so the unlocked first check in componentManager() only ever sees a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Stays null until onCreate runs, which is why onDestroy checks it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The listener only calls injectMembers; the injected flag keeps repeated events from
     * injecting twice.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    /**
     * Must run after super.onCreate, and it forces creation of the component manager if injection
     * has not already done so.
     */
    private void initSavedStateHandleHolder() {
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder gets the activity's default creation extras before any view model
        // reads saved state from it.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory rather than replacing it, so the default factory is still
        // handed to Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    Hilt_TravelDetailPageMapActivity(){
        // Assigned in the constructor before registerContextListener, so the lock exists before
        // any path can reach componentManager().
        this.componentManagerLock = new Object();
        this.injected = false;
        registerContextListener();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Copied to a local before the null check; the field is null when onCreate never reached
        // initSavedStateHandleHolder.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Both the injection path and onCreate go through here, so each activity instance gets exactly
     * one manager.
     */
    public final ActivityComponentManager componentManager() {
        // Lazily created with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createActivityComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so a subclass can supply a different manager; it is called at most once, inside
     * the lock.
     */
    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The component is cast to this activity's injector interface and handed this instance; the
     * flag is set before injecting, so a re-entrant call returns at once.
     */
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((TravelDetailPageMapActivity_GeneratedInjector) generatedComponent()).injectTravelDetailPageMapActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
