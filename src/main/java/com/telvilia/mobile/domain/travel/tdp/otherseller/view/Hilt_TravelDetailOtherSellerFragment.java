/*
 * Hilt base class for the other-seller fragment. It wraps the fragment's context and layout
 * inflater with FragmentComponentManager and creates the component manager lazily behind a lock.
 * It injects members into TravelDetailOtherSellerFragment on the first attach. Both onAttach
 * overloads run initContext and then inject, and the injected flag stops a second injection. The
 * default ViewModel factory is routed through DefaultViewModelFactories.
 */
package com.telvilia.mobile.domain.travel.tdp.otherseller.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.travel.tdp.view.TravelMvpContentsFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelDetailOtherSellerFragment<V extends MvpView, P extends MvpPresenter<V>> extends TravelMvpContentsFragment<V, P> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManagerInstance;
    /**
     * Assigned from FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext
     * builds and returns the wrapper even while the base context is null.
     */
    private boolean contextFixEnabled = false;
    private final Object lock = new Object();
    /**
     * Both onAttach overloads call inject(), so this flag keeps the injector call to one per
     * instance.
     */
    private boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            // Created only once, while contextWrapper is still null. Later attaches reuse the
            // first wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Context getContext() {
        // Returns null before attach or after detach, unless the flag above is set.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((TravelDetailOtherSellerFragment_GeneratedInjector) generatedComponent()).injectTravelDetailOtherSellerFragment((TravelDetailOtherSellerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets other threads see a fully built manager
        // without taking the lock.
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context so that views inflated by this fragment
        // see the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach is accepted only when it is to the same activity as the existing
        // wrapper. Otherwise checkState fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
