/*
 * Connects a BaseMultiFragment to Hilt. Attaching wraps the base context, then injects the
 * MediaGalleryFragment subclass once, using a component from a FragmentComponentManager that is
 * built on first use. getContext and onGetLayoutInflater return wrappers bound to this fragment,
 * and view models come from a factory derived from the inherited default. Whichever onAttach
 * overload runs first does the setup, and the other finds the wrapper and the injected flag
 * already set.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMultiFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MediaGalleryFragment extends BaseMultiFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that threads reading it without the lock see a completely constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Only initContext sets this. It decides whether getContext may return the cached wrapper once
     * the base context has gone null.
     */
    private boolean contextFixed = false;
    private final Object lock = new Object();
    /**
     * Both onAttach overloads call inject, and this flag lets only the first of those calls
     * inject.
     */
    private boolean injected = false;

    /**
     * Does nothing once a wrapper exists, so the wrapper and contextFixed keep the values from the
     * first attach.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The outer null check avoids locking once the manager exists. The inner check, under the
     * lock, keeps concurrent first calls from building two managers.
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
     * Subclasses may override this. componentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The first call here also creates the manager, through componentManager.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns null while detached unless contextFixed is true. In that case the wrapper from the
     * last initContext is returned even though the base context is null.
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
     * Passes the inherited default factory to Hilt's helper and returns whatever factory that
     * helper builds.
     */
    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Marks injection done before calling the injector. The cast to MediaGalleryFragment requires
     * that to be the runtime class.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MediaGalleryFragment_GeneratedInjector) generatedComponent()).injectMediaGalleryFragment((MediaGalleryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * Views inflated through the returned clone see a context wrapping the inherited inflater and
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
        // Captured before initContext, so it holds only a wrapper left from a previous attach.
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when there is no earlier wrapper, or when the earlier wrapper's activity is the
        // activity now attaching. Attaching to a second, different activity makes the condition
        // false.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
