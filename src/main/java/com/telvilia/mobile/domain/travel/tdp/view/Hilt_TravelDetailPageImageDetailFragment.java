/*
 * Provides Hilt wiring for the travel image detail fragment, which extends
 * TravelMvpContentsFragment. Attaching creates a FragmentComponentManager context wrapper once and
 * injects the concrete TravelDetailPageImageDetailFragment once, through the component of a
 * manager built on first request. The wrapper is what getContext returns and what the layout
 * inflater is cloned around. View models come from DefaultViewModelFactories. After the first
 * attach, the contextWrapper, hasContextFix and injected fields never change.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelDetailPageImageDetailFragment<V extends MvpView, P extends MvpPresenter<V>> extends TravelMvpContentsFragment<V, P> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * componentManager builds this under componentLock the first time it is needed; volatile keeps
     * its unlocked read consistent across threads.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    /**
     * Records whether FragmentGetContextFix is disabled for the first context seen; while it is
     * true, getContext does not return null after detach.
     */
    private boolean hasContextFix = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The second null check inside the lock keeps a thread that waited from replacing a manager
     * that another thread has just built.
     */
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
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

    /**
     * Wrapper creation runs before injection, and each returns immediately when its work is
     * already done, so repeated attaches are harmless.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContextWrapper();
        injectFragment();
    }

    /**
     * Clones the superclass inflater around a fragment-specific wrapper, so any view it inflates
     * gets the wrapper as its context.
     */
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * A detached fragment gets null here unless hasContextFix is true; otherwise the wrapper is
     * created on demand and returned in place of the host context.
     */
    public Context getContext() {
        if (super.getContext() == null && !this.hasContextFix) {
            return null;
        }
        attachContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Guarded by the null check, so the wrapper and flag reflect only the context available on the
     * first call.
     */
    private void attachContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes a condition that is true for a first attach or for a re-attach to the very same
        // activity object the wrapper came from.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        injectFragment();
    }

    /**
     * The flag is raised before injecting, so at most one injection happens; the cast relies on
     * this being a TravelDetailPageImageDetailFragment.
     */
    protected void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((TravelDetailPageImageDetailFragment_GeneratedInjector) generatedComponent()).injectTravelDetailPageImageDetailFragment((TravelDetailPageImageDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * DefaultViewModelFactories receives the superclass factory and returns the one this fragment
     * uses for view models.
     */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
