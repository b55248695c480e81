/*
 * Base dialog fragment that gives the service selection dialog Hilt injection and a
 * fragment-scoped component. On attach it wraps the host context in a component-aware wrapper and
 * then injects members once. getContext and the layout inflater hand out that wrapper instead of
 * the raw context. The component manager is created lazily under a lock, and onAttach(Activity)
 * rejects a second attach to a different activity.
 */
package com.telvilia.mobile.domain.webview.common.view.serviceSelect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ServiceSelectionDialog extends RdsFixDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManagerInstance;
    /**
     * Holds whether the context fix is reported disabled, read once together with the wrapper;
     * getContext uses it after detach.
     */
    private boolean contextFixApplied = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            // The wrapper is built only on the first call, from whatever context is attached then,
            // and is reused afterwards.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field plus a second check under the lock mean only one manager is created,
        // even when first calls run at the same time.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach super.getContext is null: with the flag false this returns null, and with
        // it true it keeps returning the wrapper built earlier, since the flag is only set
        // together with the wrapper.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Both onAttach overloads call this, and the flag keeps injection to one time per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((ServiceSelectionDialog_GeneratedInjector) generatedComponent()).injectServiceSelectionDialog((ServiceSelectionDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a component-aware wrapper lets views inflated for this dialog
        // reach the fragment's Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach passes only if it targets the same activity the existing wrapper was
        // built for; otherwise checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
