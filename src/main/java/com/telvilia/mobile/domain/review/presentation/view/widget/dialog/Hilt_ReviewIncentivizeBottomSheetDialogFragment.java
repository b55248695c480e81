/*
 * Gives the review bottom sheet its Hilt wiring: on attach it wraps the host context in a
 * component-aware wrapper and injects the fragment once. The component manager is built lazily
 * under a lock and is shared by generatedComponent and injection. getContext, the layout inflater
 * and the default ViewModel factory all hand out wrapped versions, so views and view models made
 * from them can reach the fragment's component. Injection needs the wrapper in place first, which
 * is why both attach paths call ensureContext before injectFragment.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.fragment.commonbottomsheet.CommonBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReviewIncentivizeBottomSheetDialogFragment extends CommonBottomSheetFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Stays false until ensureContext runs, so getContext returns null before the first attach
     * whatever the flag would say.
     */
    private boolean contextFixed;
    /**
     * Marked volatile so the unlocked first check in componentManager sees a fully built instance
     * published by another thread.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_ReviewIncentivizeBottomSheetDialogFragment() {
        this.contextFixed = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = createComponentManager();
                }
            }
        }
        return this.fragmentComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // Set before the injector call, so repeated attaches, or both onAttach overloads running
        // for one attach, inject at most once.
        if (!this.injected) {
            this.injected = true;
            ((ReviewIncentivizeBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectReviewIncentivizeBottomSheetDialogFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the flag false, a detached fragment reports null like a plain fragment; with it
        // true, the wrapper from the last attach keeps being returned.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the parent inflater's settings while swapping in a wrapper that carries
        // this fragment, so inflated views can reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // The condition holds on the first attach, when no wrapper exists yet, or when the
        // existing wrapper resolves to the same activity now being attached.
        Preconditions.d(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }
}
