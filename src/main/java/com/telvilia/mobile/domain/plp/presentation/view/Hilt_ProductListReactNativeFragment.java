/*
 * Lets Hilt inject a ProductListReactNativeFragment and gives it a context wrapper tied to the
 * fragment's component. Both onAttach variants build the wrapper in initContext and then call
 * injectFragment. injectFragment injects at most once, through the entry point it gets from this
 * instance's component. getContext returns the cached wrapper instead of the raw host context, and
 * onGetLayoutInflater clones the inflater into a similar wrapper, so views the fragment inflates
 * see that wrapper as well.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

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

import react.BaseReactNativeFragment;

public abstract class Hilt_ProductListReactNativeFragment extends BaseReactNativeFragment {
    /**
     * Built once by initContext and reused by every later getContext call.
     */
    private ContextWrapper contextWrapper;
    private boolean getContextFixEnabled = false;
    private boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // getContext reads this flag to decide whether a null host context yields null.
            this.getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    protected void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((ProductListReactNativeFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProductListReactNativeFragment((ProductListReactNativeFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null: if the flag is false, null is returned;
        // otherwise initContext runs and the wrapper is returned.
        if (super.getContext() == null && !this.getContextFixEnabled) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the inflater's own context, rather than using the
        // cached contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach is accepted only if the existing wrapper resolves to the same activity;
        // attaching to a different activity fails this check with an IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectFragment();
    }
}
