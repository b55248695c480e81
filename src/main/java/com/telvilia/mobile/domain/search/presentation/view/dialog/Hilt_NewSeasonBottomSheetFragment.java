/*
 * Hilt base for NewSeasonBottomSheetFragment. On attach it wraps the base context with this
 * fragment, then injects fields once through NewSeasonBottomSheetFragment_GeneratedInjector.
 * getContext and the layout inflater both hand out such wrappers, so lookups made through them
 * reach this fragment's component.
 */
package com.telvilia.mobile.domain.search.presentation.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telvilia.mobile.commonui.fragment.genericbottomsheet.GenericBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewSeasonBottomSheetFragment extends GenericBottomSheetFragment {
    private ContextWrapper contextWrapper;
    private boolean contextFixApplied = false;
    private boolean injected = false;

    /**
     * Builds the wrapper only once, reading the flag from the base context at that moment, so
     * later getContext calls use the value fixed at first attach.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectFragment() {
        // AndroidX's onAttach(Context) also calls onAttach(Activity) while a host activity exists,
        // so one attach reaches here twice; the flag turns the second call into a no-op.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((NewSeasonBottomSheetFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNewSeasonBottomSheetFragment((NewSeasonBottomSheetFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // No base context means the fragment is detached, and null is returned unless the flag
        // recorded at wrapper creation is true, in which case the cached wrapper comes back.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper from an earlier attach belongs to a different activity, because a
        // retained fragment would otherwise keep a context tied to the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
