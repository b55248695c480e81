/*
 * Connects ServiceSelectionFragmentNew to a Hilt fragment component. Attaching builds a context
 * wrapper from the host and then injects members once through
 * ServiceSelectionFragmentNew_GeneratedInjector. The wrapper is what getContext returns, and
 * onGetLayoutInflater puts a wrapper into a cloned inflater, so lookups go through the fragment
 * component. The component manager is created lazily under componentLock and serves
 * generatedComponent. Both onAttach overloads repeat wrap-then-inject, and guards keep the second
 * call from redoing either step.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ServiceSelectionFragmentNew extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
    /**
     * Assigned on first attach and kept afterwards; a later Activity attach is compared against
     * the activity found from it.
     */
    private ContextWrapper contextWrapper;
    private boolean getContextFixEnabled = false;
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped before injection runs, so only the first onAttach call injects.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked volatile read handles the common case; the locked second check stops two
        // threads from both creating a manager.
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

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((ServiceSelectionFragmentNew_GeneratedInjector) generatedComponent()).injectServiceSelectionFragmentNew((ServiceSelectionFragmentNew) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @Nullable
    public Context getContext() {
        // Returns null before attach unless the flag stored by ensureContextWrapper is true; any
        // other path builds the wrapper on demand and returns it.
        if (super.getContext() == null && !getContextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The base context must exist before ensureContextWrapper reads super.getContext, and
        // injection comes after so the component can be reached.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a wrapper tied to the fragment rather than the
        // bare inflater context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws when the fragment already holds a wrapper for another activity; a null wrapper,
        // meaning a first attach, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
