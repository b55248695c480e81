/*
 * Abstract base for RoomAnnouncementFragment that hooks it into Hilt on top of LazyLoadFragment.
 * Attaching builds a context wrapper once and then injects the fragment through its component.
 * That component comes from a single, lazily created FragmentComponentManager. getContext, the
 * layout inflater and the default ViewModel factory are all replaced with Hilt-aware versions.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.livestream.base.LazyLoadFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RoomAnnouncementFragment extends LazyLoadFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked read in componentManager sees a fully built manager from any
     * thread.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Set once the injector has run; repeated onAttach calls skip injection.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean contextFixApplied = false;

    /**
     * Runs its body only while contextWrapper is null, so the wrapper and the flag stay as
     * computed from the first attached context.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the flag is false; once a wrapper
        // exists and the flag is true, a detached fragment still gets the old wrapper.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        } else {
            initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on first attach (no wrapper yet) or when the wrapper's activity is
        // the one attaching; initContextWrapper never replaces an existing wrapper.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    protected void injectFragment() {
        // The flag is set before the injector call, so injection happens at most once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((RoomAnnouncementFragment_GeneratedInjector) generatedComponent()).injectRoomAnnouncementFragment(
                    (RoomAnnouncementFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Creates a new {@link FragmentComponentManager} for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on componentLock: the manager is created once, and later calls
        // return the cached one without locking.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }
}
