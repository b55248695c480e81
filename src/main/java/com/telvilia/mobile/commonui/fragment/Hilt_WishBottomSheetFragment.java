/*
 * Base for the wish bottom sheet, built on BaseBottomSheetFragment, that hooks it into Hilt's
 * fragment component. On attach it wraps the host context once, then injects fields once through a
 * component manager that componentManager builds lazily under a lock. getContext,
 * onGetLayoutInflater and the default view-model factory pass out that wrapped context or factory,
 * so views and view models made here share the same bindings.
 */
package com.telvilia.mobile.commonui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WishBottomSheetFragment extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContext; this class never clears it, so it outlives a detach.
     */
    private ContextWrapper contextWrapper;

    private boolean contextFixed;

    /**
     * Volatile so the unlocked check in componentManager never sees a half-built manager; the
     * second check under the lock stops a duplicate.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock;

    /**
     * Set before the injector runs, so later onAttach calls, or a retry after a throwing
     * injection, skip injection.
     */
    private boolean injected;

    protected Hilt_WishBottomSheetFragment() {
        this.contextFixed = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null with no base context unless a wrapper was already built with the flag true;
        // otherwise builds the wrapper on first use.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null)
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null)
                    this.componentManagerInstance = createComponentManager();
            }
        return this.componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WishBottomSheetFragment_GeneratedInjector)generatedComponent()).injectWishBottomSheetFragment(UnsafeCasts.<WishBottomSheetFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach comes first so super.getContext is non-null when initContext wraps it,
        // and the wrapper exists before inject.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Preconditions.d gets a condition that is true on first attach or when the wrapper leads
        // to this same activity; re-attaching elsewhere makes it false.
        Preconditions.d((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
