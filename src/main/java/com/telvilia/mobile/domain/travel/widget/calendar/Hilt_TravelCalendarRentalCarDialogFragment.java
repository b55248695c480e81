/*
 * Puts Hilt injection on top of `MvpDialogFragment` for the rental-car calendar dialog, keeping
 * its view and presenter type parameters open. Attaching wraps the base context once, then injects
 * the fragment through the component held by a lazily created manager. Context, inflater and view
 * model factory requests are answered with objects tied to that component.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.travel.tdp.view.MvpDialogFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelCalendarRentalCarDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpDialogFragment<V, P> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Created at most once: the unlocked null check is a fast path, and the second check inside
     * the lock stops two threads from each building a manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    /**
     * When true, `getContext` answers with the wrapper even though the fragment has no base
     * context.
     */
    private boolean hasContextFix = false;
    private final Object lock = new Object();
    private boolean injected = false;

    private void initContext() {
        // Guarded so that the wrapper from the first attach is kept for the fragment's whole life;
        // the activity check in `onAttach(Activity)` depends on that.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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

    /**
     * `onAttach(Context)` and `onAttach(Activity)` both end here; the flag means members are
     * injected only on the first call.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TravelCalendarRentalCarDialogFragment_GeneratedInjector)this.generatedComponent()).injectTravelCalendarRentalCarDialogFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null after detach, matching the plain fragment contract, except when the flag is
        // set; otherwise it always returns the same wrapper.
        if (super.getContext() == null && !this.hasContextFix) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models created for this fragment can receive
        // injected dependencies.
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
        // Every inflater gets its own wrapper around the inflater's context, distinct from the
        // cached fragment wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet. It fails when a retained
        // fragment is re-attached to a new activity, because injected objects would still point at
        // the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }
}
