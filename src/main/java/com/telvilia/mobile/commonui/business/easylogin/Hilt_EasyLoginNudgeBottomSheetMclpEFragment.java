/*
 * Hilt base for EasyLoginNudgeBottomSheetMclpEFragment, a bottom-sheet dialog fragment. On attach,
 * initContext wraps the base context once with FragmentComponentManager.b and records the
 * FragmentGetContextFix.a flag. injectMembers then injects this fragment a single time through the
 * component held by the lazily created FragmentComponentManager. getContext returns the wrapper,
 * and onGetLayoutInflater clones the inflater around a context derived from it.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EasyLoginNudgeBottomSheetMclpEFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private boolean contextFixEnabled;

    /**
     * Written once under componentManagerLock; volatile so readers outside the lock see it fully
     * constructed.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock;

    private boolean injected;


    public Hilt_EasyLoginNudgeBottomSheetMclpEFragment() {
        this.contextFixEnabled = false;

        this.componentManagerLock = new Object();

        this.injected = false;
    }

    /**
     * Idempotent: once componentContext is set, neither field changes, even if the base context
     * later differs.
     */
    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.b(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first null test is lock-free for the common case; the repeat test under the lock
        // prevents a second createComponentManager call when two threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }


    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // For example, before attach super.getContext() is null and contextFixEnabled is false, so
        // null is returned. Once contextFixEnabled has been set true, a null base context no
        // longer short-circuits, and the cached wrapper is returned.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a repeat attach can fail this: FragmentComponentManager.d of the existing wrapper
        // must be the new activity, and the result plus message go to Preconditions.d.
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.d((contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Cloning keeps the base inflater's settings but points inflation at the context from
        // FragmentComponentManager.c.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.c(onGetLayoutInflater, this));
    }

    protected void injectMembers() {
        // Flag first, then inject, so the other onAttach overload sees injected as true and
        // returns. The casts need the component to implement the injector and this to be an
        // EasyLoginNudgeBottomSheetMclpEFragment.
        if (!this.injected) {
            this.injected = true;
            ((EasyLoginNudgeBottomSheetMclpEFragment_GeneratedInjector) generatedComponent()).injectEasyLoginNudgeBottomSheetMclpEFragment(
                    (EasyLoginNudgeBottomSheetMclpEFragment) UnsafeCasts.a(this));
        }
    }
}
