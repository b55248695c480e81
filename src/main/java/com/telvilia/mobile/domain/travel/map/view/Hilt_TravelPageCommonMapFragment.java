/*
 * Adds Hilt injection to a Google Maps SupportMapFragment subclass shared by the travel map pages.
 * Attaching wraps the base context once and injects members through a lazily built
 * FragmentComponentManager. getContext returns that wrapper, and layout inflaters are cloned over
 * a Hilt wrapper. The Activity overload of onAttach rejects reattachment to a different activity,
 * and view models come from Hilt's fragment factory layered over the default one.
 */
package com.telvilia.mobile.domain.travel.map.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.SupportMapFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelPageCommonMapFragment extends SupportMapFragment implements GeneratedComponentManagerHolder {

    /**
     * Built on the first attachContext call and then reused, so every caller of getContext gets
     * the same wrapper.
     */
    private ContextWrapper contextWrapper;
    /**
     * Stores FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context at wrap
     * time; false until then.
     */
    private boolean contextFixEnabled;
    /**
     * Volatile for the double-checked lazy initialization in componentManager().
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Ensures a single injection even though both onAttach overloads call injectMembers.
     */
    private boolean injected;

    private void attachContext() {
        // Only the first call builds the wrapper; later calls keep the existing one and the stored
        // flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the stored flag is false; otherwise
        // it returns the wrapper.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        attachContext();
        return this.contextWrapper;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory falls back to the superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    Hilt_TravelPageCommonMapFragment(){
        this.contextFixEnabled = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public final FragmentComponentManager componentManager() {
        // Lazily created with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createFragmentComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Hook for subclasses; invoked once, under the lock.
     */
    protected FragmentComponentManager createFragmentComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before the injector runs, so re-entry does not inject a second time.
     */
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((TravelPageCommonMapFragment_GeneratedInjector) generatedComponent()).injectTravelPageCommonMapFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    public void onAttach(Context context) {
        // The superclass must attach first so the base context exists for wrapping.
        super.onAttach(context);
        attachContext();
        injectMembers();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater resolve against a Hilt wrapper around the
        // superclass inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper attachedContextWrapper = this.contextWrapper;
        // A retained fragment must not be re-attached to a different activity.
        Preconditions.d(attachedContextWrapper == null || FragmentComponentManager.findActivity(attachedContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrapping and injection follow the activity check; both are no-ops if already done.
        attachContext();
        injectMembers();
    }
}
