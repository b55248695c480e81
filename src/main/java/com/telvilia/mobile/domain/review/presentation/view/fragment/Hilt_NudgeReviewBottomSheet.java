/*
 * Adds Hilt support to a CommonBottomSheetFragment. Attaching wraps the base context and triggers
 * a one-time injection of the NudgeReviewBottomSheet subclass through a component from a
 * FragmentComponentManager that is created on first request. getContext, onGetLayoutInflater and
 * the default view-model factory each return objects wrapped around this fragment. Both onAttach
 * overloads do the same work, and the cached wrapper and the injected flag make the later call a
 * no-op.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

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

public abstract class Hilt_NudgeReviewBottomSheet extends CommonBottomSheetFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * A volatile field paired with the lock below. Readers that skip the lock still see a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set once in initContext. When true, getContext returns the cached wrapper instead of null
     * after the base context is gone.
     */
    private boolean contextFixed = false;
    private final Object lock = new Object();
    /**
     * Both onAttach overloads call inject, and this flag lets only the first one inject.
     */
    private boolean injected = false;

    /**
     * Skips all work once a wrapper exists, so re-attaching keeps the first wrapper and flag.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The unlocked check serves the common case. The check repeated under the lock makes sure only
     * one manager is ever assigned.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called only from componentManager, once per fragment. Subclasses can override it to supply
     * another manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Setting the flag first makes nested or repeated calls return without injecting again. The
     * cast requires the runtime class to be NudgeReviewBottomSheet.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((NudgeReviewBottomSheet_GeneratedInjector) generatedComponent()).injectNudgeReviewBottomSheet((NudgeReviewBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * The first call builds the manager through componentManager.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns null when the base context is null and contextFixed is false. With contextFixed
     * true, it returns the wrapper from the earlier attach.
     */
    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    /**
     * Wraps the inherited default factory with Hilt's helper and returns the result as this
     * fragment's view-model factory.
     */
    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * Views inflated with the returned clone get a context that wraps the inherited inflater plus
     * this fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initContext, so it shows any wrapper left from a previous attach.
        ContextWrapper contextWrapper = this.contextWrapper;
        // Evaluates true on a first attach, with no wrapper yet, or when the earlier wrapper
        // resolves to this same activity.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
