/*
 * Base class for the retry dialog fragment, giving it Hilt injection through a lazily built
 * FragmentComponentManager. On attach, a context wrapper is created once and the fragment is
 * injected once, whichever onAttach overload runs first. getContext and the cloned layout inflater
 * both hand out contexts tied to this fragment's component, and getDefaultViewModelProviderFactory
 * routes ViewModel creation through Hilt's fragment factory.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.foundation.mvp.MvpDialogFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FindingVehicleRetryDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpDialogFragment<V, P> implements GeneratedComponentManagerHolder {
    /**
     * Cached for the life of the instance; the first context seen decides what it wraps.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Copied from isFragmentGetContextFixDisabled on the first wrapper build. getContext reads it
     * to decide whether to return null or the stale wrapper when the underlying context is null.
     */
    private boolean contextFixApplied = false;

    private final Object componentManagerLock = new Object();
    /**
     * Plain flag, checked and set by inject so the injector runs only once per instance.
     */
    private boolean injected = false;

    private void initComponentContext() {
        // Later calls leave both the wrapper and the flag unchanged.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The lock is entered only while the field is null, and creation is rechecked inside it so
        // at most one manager is assigned.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = createComponentManager();
                }
            }
        }
        return this.fragmentComponentManager;
    }

    /**
     * Runs at most once per instance, inside componentManager's lock; subclasses may override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FindingVehicleRetryDialogFragment_GeneratedInjector) generatedComponent()).injectFindingVehicleRetryDialogFragment((FindingVehicleRetryDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, this returns null, and no wrapper is built
        // around a null context.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate, so Hilt's factory wraps it rather than
        // replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the superclass inflater around a new wrapper, so inflated views resolve
        // context through this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Reattaching an instance that still holds a wrapper for another activity fails this
        // check, and no stale wrapper is reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
