/*
 * Hilt base for the phone-verification bottom sheet, which wraps the fragment's context in a
 * component-aware wrapper, builds one FragmentComponentManager per instance on demand, and has
 * that component inject the concrete subclass once. Attachment drives the order: onAttach builds
 * the wrapper, then inject resolves the component through componentManager and casts it to
 * CheckoutPhoneVerificationBottomSheet_GeneratedInjector. getContext and onGetLayoutInflater hand
 * out wrapped contexts so lookups and inflated views reach the component, and the default
 * ViewModel factory goes through Hilt's fragment factory.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckoutPhoneVerificationBottomSheet extends BottomSheetDialogFragment implements
        GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private boolean contextFixApplied = false;

    private volatile FragmentComponentManager fragmentComponentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Builds the wrapper once, from the context the fragment is attached to; later calls keep the
     * first wrapper, which onAttach(Activity) checks against a new activity.
     */
    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores whether FragmentGetContextFix is disabled for the attached context;
            // getContext reads this flag once the fragment is detached.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second null check under componentLock stops two threads from each creating a manager.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so the two onAttach overloads, which both call inject,
        // inject only once.
        if (!injected) {
            injected = true;
            ((CheckoutPhoneVerificationBottomSheet_GeneratedInjector) generatedComponent()).
                injectCheckoutPhoneVerificationBottomSheet(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detachment super.getContext is null; with the flag false this returns null,
        // otherwise it falls through and returns the wrapper built earlier.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a component wrapper so views inflated for this sheet can reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A retained fragment reattached to another activity would still hold a wrapper for the
        // old one; this check fails instead of injecting from that wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
