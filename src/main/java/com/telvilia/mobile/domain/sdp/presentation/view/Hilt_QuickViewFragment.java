/*
 * Brings the quick-view dialog fragment, typed by model M and view model VM, under Hilt. Attaching
 * wraps the host context in a component context and then injects the concrete QuickViewFragment
 * once. One component manager, created lazily under componentLock, serves injection and
 * generatedComponent. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * return Hilt-aware wrappers over the superclass values.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailBaseModel;
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ProductDetailBaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuickViewFragment<M extends ProductDetailBaseModel, VM extends ProductDetailBaseViewModel<M>> extends ProductDetailBaseMvvmDialogFragment<M, VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager cachedComponentManager = null;
    private boolean contextFixed = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureComponentContext() {
        // A wrapper is built at most once per instance; the flag beside it is captured at the same
        // time and not updated later.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                // Double-checked locking: without this second check, two threads that both saw
                // null could each create a manager.
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is raised first, so the nested onAttach calls inject only once.
            this.injected = true;
            ((QuickViewFragment_GeneratedInjector) generatedComponent()).injectQuickViewFragment((QuickViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null when the base context is null and the captured flag is false; with a true
        // flag, the wrapper from attach is still returned.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory sits in front and falls back to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists, it must point at the activity now attaching, otherwise the
        // state check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater wraps its own context with this fragment's component for views
        // inflated here.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
