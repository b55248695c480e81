/*
 * Base class for CheckoutInputDialog that wires Hilt injection into the DialogFragment lifecycle.
 * On attach it wraps the host context in a component-aware ContextWrapper and injects the dialog
 * once. getContext and the layout inflater both return wrapped contexts, so views created in the
 * dialog can resolve bindings. The component manager is created lazily under double-checked
 * locking, and the injected flag keeps inject from running twice when both onAttach overloads
 * fire.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckoutInputDialog extends DialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean getContextFixed;
    /**
     * Marked volatile so the unlocked read in componentManager sees a fully built manager created
     * by another thread.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentManagerLock;
    private boolean injected;

    Hilt_CheckoutInputDialog() {
        this.getContextFixed = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second check inside the lock
        // stops two threads from each creating one.
        if (this.fragmentComponentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = this.createComponentManager();
                }
            }
        }

        return this.fragmentComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initContext() {
        // Both fields are set together, only once, while contextWrapper is still null.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    protected void inject() {
        // Both onAttach overloads call inject, so the flag turns the second call into a no-op.
        if (!this.injected) {
            this.injected = true;
            ((CheckoutInputDialog_GeneratedInjector) generatedComponent()).injectCheckoutInputDialog((CheckoutInputDialog) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached, super.getContext() is null and null is returned unless getContextFixed
        // is true; otherwise the wrapper is returned, created on first use.
        if (super.getContext() == null && !this.getContextFixed) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so views inflated for this dialog see the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects an attach to a different activity than the one the existing wrapper was built
        // for, since the wrapper and injected fields belong to that first activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }
}
