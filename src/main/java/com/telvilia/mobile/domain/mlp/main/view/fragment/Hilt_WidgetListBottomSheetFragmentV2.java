/*
 * Hooks a BottomSheetDialogFragment into Hilt. The first attach wraps the host context with this
 * fragment's FragmentComponentManager, built lazily under a lock, and injects the fragment through
 * WidgetListBottomSheetFragmentV2_GeneratedInjector. getContext and the inflater clone both use
 * that wrapper. ViewModel creation goes through Hilt's fragment factory with the inherited factory
 * underneath.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment;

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

public abstract class Hilt_WidgetListBottomSheetFragmentV2 extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    /**
     * Starts false and changes only in initContext; while it is false, getContext returns null
     * whenever the host context is gone.
     */
    private boolean contextFixEnabled = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // Runs at most once: the second null check inside the lock stops a thread that
                    // lost the race from replacing the manager.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            // Created once; later calls keep this wrapper, so a detach and re-attach reuse the
            // context built on the first attach.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.d(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    protected void inject() {
        if (!this.injected) {
            // Set before injecting, so the second onAttach overload in the same attach cannot
            // inject twice.
            this.injected = true;
            ((WidgetListBottomSheetFragmentV2_GeneratedInjector) generatedComponent()).injectWidgetListBottomSheetFragmentV2((WidgetListBottomSheetFragmentV2) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        // Reached when a host context exists or the flag is true; after a detach with the flag
        // true, this returns the wrapper from the first attach.
        initContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited factory along so Hilt's fragment factory can fall back to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
