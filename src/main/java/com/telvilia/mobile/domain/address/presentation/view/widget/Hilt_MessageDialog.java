/*
 * Gives the RdsFixDialogFragment-based MessageDialog Hilt field injection. Attaching runs three
 * steps in order: the superclass attach, a one-time wrap of the host context, and injection
 * through MessageDialog_GeneratedInjector. The injector comes from the component of a lazily
 * created FragmentComponentManager. The same wrapper is what getContext returns, inflated views
 * get their own wrapper around the inflater, and view models are created through Hilt's fragment
 * factory.
 */
package com.telvilia.mobile.domain.address.presentation.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.RdsFixDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageDialog extends RdsFixDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix = false;
    /**
     * Created on first use by componentManager with double-checked locking; volatile lets the
     * unlocked null check see a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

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

    /**
     * Protected hook that componentManager calls at most once; overriding it changes which manager
     * backs generatedComponent and inject.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Set before the injector call, so a second onAttach skips injection, and a failed
        // injection is not retried.
        if (!injected) {
            injected = true;
            ((MessageDialog_GeneratedInjector) generatedComponent()).injectMessageDialog(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while unattached and the opt-out flag is unset; otherwise it returns the
        // single wrapper from ensureContext.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the superclass default factory as the one to fall back
        // on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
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
        // Holds on the first attach, or when the earlier wrapper belongs to the same activity.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
