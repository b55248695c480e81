/*
 * Sets up dependency injection for an MVP accommodation detail fragment. On attach it wraps the
 * host context and then injects the fragment's members once, through the component returned by
 * generatedComponent(). componentManager() builds the component manager lazily and shares it.
 * getContext(), onGetLayoutInflater() and the ViewModel factory each hand out objects bound to
 * this fragment.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailContentsBaseFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelItemDetailPageAccommodationFragment<V extends MvpView, P extends MvpPresenter<V>> extends TravelDetailContentsBaseFragment<V, P> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach or the first non-null getContext() call, then kept, so it stays
     * tied to the first host activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the wrapper is built;
     * it stays false until then.
     */
    private boolean contextFixEnabled = false;
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object lock = new Object();
    private boolean injected = false;

    private void initComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before attach, since the flag is still false; after detach with the flag
        // true, the cached wrapper is returned instead.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read skips the lock once the manager is set, and the second check stops two
        // threads from both creating one.
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectMembers() {
        // Both onAttach overloads call this, so the flag keeps injection to one run; it is set
        // first, so a failed injection is not retried.
        if (!injected) {
            injected = true;
            ((TravelItemDetailPageAccommodationFragment_GeneratedInjector) generatedComponent()).injectTravelItemDetailPageAccommodationFragment((TravelItemDetailPageAccommodationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper bound to this fragment, so they can reach its
        // component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // For example, a retained fragment reattached to a recreated activity still wraps the old
        // activity, so this check fails with the message below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectMembers();
    }
}
