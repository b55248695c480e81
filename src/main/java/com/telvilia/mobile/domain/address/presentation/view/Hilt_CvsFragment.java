/*
 * Adds Hilt field injection to a fragment built on MvpLocationFragment. On attach it runs the
 * superclass attach, wraps the host context once, and then injects through
 * CvsFragment_GeneratedInjector. The injector comes from the component of a lazily built
 * FragmentComponentManager. After that, getContext returns that wrapper, inflated views get a
 * wrapper of their own, and view models are created through Hilt's fragment factory.
 */
package com.telvilia.mobile.domain.address.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.address.presentation.viewmodel.MvpLocationPresenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CvsFragment<V extends LocationView, M, P extends MvpLocationPresenter<V, M>> extends MvpLocationFragment<V, M, P> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix = false;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager;
     * componentManagerLock guards only its creation.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper at most once per instance and reads the opt-out flag only then, so later
     * calls keep both values even if the host context changes.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads call this; the flag turns every call after the first into a
        // no-op.
        if (!injected) {
            injected = true;
            ((CvsFragment_GeneratedInjector) generatedComponent()).injectCvsFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so a null host context yields null
        // instead of a wrapper around null. Once the flag is set, the stored wrapper is returned
        // even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() already returns the host when
        // ensureContext wraps it, and inject runs only once that wrapper exists.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on a first attach, or when the existing wrapper resolves to the same
        // activity being attached now.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
