/*
 * Adds Hilt injection to the list-page map fragment, which extends TravelListContentsFragment. On
 * either onAttach overload, attachContext wraps the base context once, and the fragment injects
 * its members through a lazily built FragmentComponentManager. getContext and onGetLayoutInflater
 * hand out Hilt-wrapped contexts so that views and lookups resolve against this fragment's
 * component. The Activity overload of onAttach also checks that an already wrapped context belongs
 * to the same activity before continuing.
 */
package com.telvilia.mobile.domain.travel.map.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.travel.foundation.TravelMvpPresenter;
import com.telvilia.mobile.domain.travel.tlp.view.TravelListContentsFragment;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelListPageMapFragment<V extends MvpView, P extends TravelMvpPresenter<V>> extends TravelListContentsFragment<V, P> implements GeneratedComponentManagerHolder {

    /**
     * Created once from the first non-wrapped base context and reused for every later getContext
     * call.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the base
     * context, captured when the wrapper is built; before that it is false.
     */
    private boolean contextFixEnabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Set on first injection so the two onAttach overloads cannot inject twice.
     */
    private boolean injected;

    private void attachContext() {
        // The null check makes the call idempotent; both onAttach overloads and getContext rely on
        // that.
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
        // With no base context and the flag false, the method returns null rather than building a
        // wrapper; otherwise it returns the single cached wrapper.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        attachContext();
        return this.contextWrapper;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    Hilt_TravelListPageMapFragment(){
        this.contextFixEnabled = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Lazily creates one manager per fragment, shared by injection and generatedComponent().
     */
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

    protected FragmentComponentManager createFragmentComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The component is cast to this fragment's injector interface; the flag is set first so any
     * nested call returns at once.
     */
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((TravelListPageMapFragment_GeneratedInjector) generatedComponent()).injectTravelListPageMapFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    public void onAttach(Context context) {
        // The superclass attaches first so super.getContext() is non-null when attachContext wraps
        // it.
        super.onAttach(context);
        attachContext();
        injectMembers();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The superclass inflater is cloned over a Hilt wrapper around it, so inflated views see
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper attachedContextWrapper = this.contextWrapper;
        // A retained fragment must not be re-attached to a different activity.
        Preconditions.d(attachedContextWrapper == null || FragmentComponentManager.findActivity(attachedContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check above, so a wrapper built for a previous activity is never silently
        // reused.
        attachContext();
        injectMembers();
    }
}
