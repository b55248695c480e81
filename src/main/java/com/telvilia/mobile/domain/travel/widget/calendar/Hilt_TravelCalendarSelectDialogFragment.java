/*
 * Adds Hilt injection to the date-select calendar dialog on top of
 * `TravelCalendarBaseDialogFragment`. On attach the fragment wraps its context once and injects
 * itself a single time through a lazily built component manager. `getContext`,
 * `onGetLayoutInflater` and `getDefaultViewModelProviderFactory` then all resolve through that one
 * component.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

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

abstract class Hilt_TravelCalendarSelectDialogFragment extends TravelCalendarBaseDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Read without the lock on the fast path, which is safe only because the field is `volatile`;
     * writes happen under the lock.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    /**
     * Set once with the wrapper. When true, `getContext` returns the wrapper even while the
     * fragment is detached.
     */
    private boolean hasContextFix = false;
    private final Object lock = new Object();
    private boolean injected = false;

    private void initContext() {
        // Runs its body only on the first call, so later attaches and `getContext` calls reuse the
        // same wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context and the flag unset, it answers null so callers see the fragment as
        // detached.
        if (super.getContext() == null && !this.hasContextFix) {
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
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            final Object lock = this.lock;
            synchronized (lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Because both attach overloads call this, the flag stops a second injection that would
        // overwrite fields already set.
        if (!this.injected) {
            this.injected = true;
            ((TravelCalendarSelectDialogFragment_GeneratedInjector)this.generatedComponent()).injectTravelCalendarSelectDialogFragment(UnsafeCasts.unsafeCast(this));
        }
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
        // Inflated views receive a context bound to this fragment's component instead of the plain
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
        // the one now passed in, or an `IllegalStateException` is thrown before any re-injection.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }
}
