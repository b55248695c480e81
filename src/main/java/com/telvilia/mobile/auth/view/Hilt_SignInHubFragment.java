/*
 * Base class that gives a sign-in fragment its dependency-injection component: it wraps the
 * fragment's base context in a wrapper tied to the fragment, creates one FragmentComponentManager
 * on first use, and injects the concrete SignInHubFragment on attach. Both onAttach overloads run
 * initContextWrapper before injectFragment, so the wrapper exists when the component is resolved.
 * The injected flag means whichever overload runs first does the injection and the other skips it.
 * getContext, onGetLayoutInflater and the view-model factory all hand out objects built around
 * this same fragment and its component.
 */
package com.telvilia.mobile.auth.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SignInHubFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
    /**
     * Built once from the base context and then reused; stays null until the first attach or
     * getContext call that reaches initContextWrapper.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully published manager
     * written by another thread.
     */
    private volatile FragmentComponentManager cachedComponentManager = null;
    // When set, getContext() returns the wrapper even if the fragment is detached.
    private boolean useContextFix = false;
    private final Object componentLock = new Object();
    /**
     * Guards injectFragment so members are injected at most once per instance, although two attach
     * callbacks call it.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        // Only the first call builds the wrapper; later calls keep the original even if the base
        // context has changed, which onAttach(Activity) checks for.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context when the wrapper is made and is not
            // refreshed afterwards.
            this.useContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            // Double-checked locking: re-reading the field under the lock stops two threads that
            // both saw null from creating two managers.
            synchronized (this.componentLock) {
                FragmentComponentManager fragmentComponentManager = this.cachedComponentManager;
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                    this.cachedComponentManager = fragmentComponentManager;
                }
            }
        }
        return this.cachedComponentManager;
    }

    /**
     * Overridable hook; componentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context (detached) and the flag false this returns null; otherwise the
        // wrapper is created on demand and returned.
        if (super.getContext() == null && !this.useContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the inherited factory to Hilt's fragment factory, which wraps it instead of
        // replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        if (!this.injected) {
            // Set before the injection call so that a second attach callback skips injection
            // rather than injecting twice.
            this.injected = true;
            ((SignInHubFragment_GeneratedInjector) generatedComponent()).injectSignInHubFragment((SignInHubFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a fragment-bound wrapper, so views inflated for this
        // fragment get a context tied to its component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or the existing wrapper belongs to this
        // same activity; a kept wrapper from another activity fails it.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
