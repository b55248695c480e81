/*
 * Adds Hilt injection on top of ReviewFragment without keeping a component manager of its own. It
 * wraps the base context on attach and injects the subclass once, fetching the component by
 * casting itself to GeneratedComponentManagerHolder. getContext and onGetLayoutInflater hand out
 * wrappers tied to this fragment.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MyCoupangReviewFragment extends ReviewFragment {
    private ContextWrapper contextWrapper;
    /**
     * Recorded during initContext. If true, getContext returns the cached wrapper even after the
     * base context is null.
     */
    private boolean contextFixed = false;
    /**
     * Lets only the first of the two onAttach calls inject.
     */
    private boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Example: once detached, super.getContext() is null. With contextFixed false the result
        // is null; otherwise the wrapper built at attach is returned.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    /**
     * Overrides the inherited inject. The component comes through the
     * GeneratedComponentManagerHolder cast, so this object's class hierarchy must implement that
     * interface; otherwise the cast fails when inject runs.
     */
    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MyCoupangReviewFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMyCoupangReviewFragment((MyCoupangReviewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * The clone's context wraps the inherited inflater together with this fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContext, so it is non-null only after an earlier attach.
        ContextWrapper contextWrapper = this.contextWrapper;
        // True for a first attach, or for a re-attach to the same activity the cached wrapper came
        // from.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
