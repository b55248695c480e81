/*
 * Supplies Hilt injection and a Hilt-aware context to MlpWebPageFragment. Both onAttach overloads
 * build the wrapping context first and then inject, so injection always runs after the wrapper
 * exists, and getContext and the layout inflater hand out that wrapper in place of the raw host
 * context.
 */
package com.telvilia.mobile.domain.mlp.web.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Hilt_MlpWebPageFragment extends EcommerceWebviewFragment {
    private boolean contextFixEnabled2 = false;
    /**
     * Lazily created wrapper around the host context, kept once set.
     */
    private ContextWrapper componentManager;
    private boolean injected10 = false;

    private void initContext() {
        // Only the first call builds the wrapper and reads the flag, and later calls keep the
        // existing values.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // When the host context is null this returns null unless contextFixEnabled2 is true, in
        // which case it goes on to initContext and returns componentManager.
        if (super.getContext() == null && !this.contextFixEnabled2) {
            return null;
        }
        initContext();
        return this.componentManager;
    }

    @Override
    protected void injectIfNeeded() {
        if (!this.injected10) {
            this.injected10 = true;
            ((MlpWebPageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMlpWebPageFragment((MlpWebPageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    @NotNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapped around this fragment rather than the bare
        // inflater context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(@NotNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // The condition holds when no wrapper exists yet or the wrapper's activity is this one, so
        // reattaching to a different activity fails with the stated message.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
