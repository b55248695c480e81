/*
 * Gives a ProductDetailBaseMvvmDialogFragment Hilt injection. Attaching wraps the host context
 * through FragmentComponentManager, and injection then runs once through the component cast to
 * InsuranceRecommendFragment_GeneratedInjector. The same wrapping is applied to getContext results
 * and to the layout inflater. The view model factory is routed through DefaultViewModelFactories,
 * and the component manager is created on first use behind componentLock.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailBaseModel;
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ProductDetailBaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InsuranceRecommendFragment<M extends ProductDetailBaseModel, VM extends ProductDetailBaseViewModel<M>> extends ProductDetailBaseMvvmDialogFragment<M, VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager generatedComponentManager;
    private boolean contextFixApplied = false;
    /**
     * Dedicated lock object used only by componentManager, so creating the manager never contends
     * with other locks on the fragment.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextFixApplied takes the value of
            // FragmentGetContextFix.isFragmentGetContextFixDisabled; when it is true, getContext
            // keeps returning the wrapper even once the base context is null.
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = createComponentManager();
                }
            }
        }
        return this.generatedComponentManager;
    }

    /**
     * componentManager calls this only while no manager is stored; a subclass may override it to
     * supply another manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!this.injected) {
            // The flag is set first, so an injector failure is not retried on the next attach.
            this.injected = true;
            ((InsuranceRecommendFragment_GeneratedInjector) generatedComponent()).injectInsuranceRecommendFragment((InsuranceRecommendFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initContextWrapper();
        // After the null check, initContextWrapper makes sure a wrapper exists, so a first call to
        // getContext after attach still gets one.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from the base class, so view models this fragment requests go
        // through Hilt's factory first.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater over a new wrapper tied to this fragment, so views
        // inflated here carry the fragment in their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity: the activity found behind the existing
        // wrapper must match the one passed in.
        boolean sameActivity = this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
