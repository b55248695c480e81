/*
 * Adds Hilt injection to the option-handler calendar dialog, sitting between it and
 * `TravelCalendarBaseDialogFragment`. On attach it wraps the fragment's context and then injects
 * the fragment once, through a component that `componentManager` creates lazily. `getContext`,
 * `onGetLayoutInflater` and the view model factory all hand out objects bound to that same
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

abstract class Hilt_TravelCalendarOptionHandlerDialogFragment extends TravelCalendarBaseDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * `volatile` together with the lock gives double-checked creation, so concurrent callers end
     * up sharing one manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    /**
     * Read from the flag when the context is first wrapped. When true, `getContext` keeps
     * returning the wrapper even after the underlying context is gone.
     */
    private boolean hasContextFix = false;
    private final Object lock = new Object();
    private boolean injected = false;

    private void initContext() {
        // Built only once; later calls keep the first wrapper, which is why `onAttach(Activity)`
        // checks that a re-attach targets the same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the flag above is set.
        if (super.getContext() == null && !hasContextFix) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized(lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }

        return cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag keeps injection to a single run even though both `onAttach` overloads call this
        // and may both run for one attach.
        if (!injected) {
            injected = true;
            ((TravelCalendarOptionHandlerDialogFragment_GeneratedInjector) generatedComponent()).injectTravelCalendarOptionHandlerDialogFragment(UnsafeCasts.unsafeCast(this));
        }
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
        // Clones the inflater onto a component-aware wrapper so views inflated by this fragment
        // can be injected from it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // Throws if the fragment comes back attached to a different activity than the one its
        // wrapper was built from, since the wrapper and the injected members would still belong to
        // the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
