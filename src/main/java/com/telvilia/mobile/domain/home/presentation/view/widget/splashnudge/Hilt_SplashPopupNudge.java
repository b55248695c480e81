/*
 * Fragment base that wires Hilt injection into SplashPopupNudge. On attach it builds a context
 * wrapper once and then fills the SplashPopupNudge fields once. The fields come from a fragment
 * component that a FragmentComponentManager supplies; that manager is created lazily and guarded
 * by a lock. getContext returns the wrapper, the layout inflater is cloned onto a context obtained
 * from the component manager, and the default view model factory passes through
 * DefaultViewModelFactories.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashPopupNudge extends MvvmRdsPopupFragment implements GeneratedComponentManagerHolder {
    /**
     * volatile so that a manager published by one thread inside the lock is seen fully built by
     * threads taking the unlocked fast path.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private final Object componentManagerLock = new Object();
    private boolean fragmentContextFixEnabled = false;
    private boolean injected = false;

    /**
     * The body runs only while contextWrapper is null, so the wrapper and the fix flag are
     * computed once per fragment instance from the first host context.
     */
    private void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.b(super.getContext(), this);
            this.fragmentContextFixEnabled = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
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

    /**
     * injected is set before the injector runs, so repeated onAttach calls through either overload
     * inject at most once.
     */
    protected void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SplashPopupNudge_GeneratedInjector) generatedComponent()).injectSplashPopupNudge((SplashPopupNudge) UnsafeCasts.a(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context and the fix flag off, null is returned the way a detached fragment
        // would return it; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.fragmentContextFixEnabled) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.c(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the wrapper left by any earlier attach before initializeContextWrapper can create
        // one, so the check compares against a prior attach and not this one.
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, or when FragmentComponentManager.d of the existing wrapper
        // is this same activity; a different activity fails with the message shown.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }
}
