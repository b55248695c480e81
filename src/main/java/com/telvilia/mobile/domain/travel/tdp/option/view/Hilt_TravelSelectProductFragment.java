/*
 * Connects this dialog fragment to Hilt injection in the same way as the option-handler fragment,
 * but injects a TravelSelectProductFragment. Attaching wraps the host context once, then injects
 * through the fragment component exactly once. Both steps depend on the lazily created component
 * manager. The overridden getContext, layout inflater and ViewModel factory expose that component
 * to code that runs after attach.
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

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

abstract class Hilt_TravelSelectProductFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpDialogFragment<V, P> implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContext and cached for the fragment's lifetime. getContext and the
     * onAttach(Activity) check both read it.
     */
    private ContextWrapper componentContext;
    private boolean contextFixEnabled;
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock;
    private boolean injected;

    public Hilt_TravelSelectProductFragment() {
        componentLock = new Object();
        injected = false;
        contextFixEnabled = false;
    }

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first created. It decides whether getContext still
            // returns the wrapper after the base context has gone null.
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily created with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        // componentManager invokes this at most once, while holding componentLock. Overriding it
        // changes which manager every later lookup shares.
        return new FragmentComponentManager(this);
    }

    // Injects the fragment only once.
    protected void injectFragment() {
        if (!injected) {
            // Marked before injecting, because both onAttach overloads call injectFragment during
            // one attach. A later call returns without touching the component.
            injected = true;
            ((TravelSelectProductFragment_GeneratedInjector) generatedComponent()).injectTravelSelectProductFragment((TravelSelectProductFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null when there is no base context and the flag is false. Otherwise it builds
        // the wrapper if needed and returns the cached one.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets ViewModels that Hilt knows be created from this fragment's component, with the base
        // factory used for all others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater clone carries a component-aware context, so views inflated by this dialog
        // fragment can be injected.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // An existing wrapper must belong to the activity passed in. A fragment kept across
        // activities fails this check instead of being injected again.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }
}
