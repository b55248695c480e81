/*
 * Base class for the wish-list fragment that wires it into Dagger Hilt. On attach, it wraps the
 * host context, builds the fragment's component on first use and injects the concrete
 * CartWishListFragment once. getContext and onGetLayoutInflater hand out contexts wrapped by
 * FragmentComponentManager, so code using them reaches the fragment's component. The view model
 * factory is routed through DefaultViewModelFactories. Calls share four pieces of state: the
 * context wrapper, the FragmentGetContextFix flag, the lazily built manager and the injected flag.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CartWishListFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once in initContextWrapper and kept for the fragment's lifetime; getContext returns it
     * instead of the raw host context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set only together with contextWrapper, so when true the wrapper is already non-null and
     * getContext keeps returning it after super.getContext() becomes null.
     */
    private boolean contextFixApplied;
    /**
     * Volatile so the unlocked first read in componentManager sees a fully built manager published
     * by another thread.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_CartWishListFragment() {
        this.contextFixApplied = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Only the first call does work; later calls, including from a second onAttach, keep the first
     * wrapper.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each building one.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = createComponentManager();
                }
            }
        }
        return this.fragmentComponentManager;
    }

    /**
     * Overridable hook that componentManager calls at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before the injector call, so a repeat or reentrant call does nothing, and a
     * failed injection is not retried.
     */
    protected void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((CartWishListFragment_GeneratedInjector) generatedComponent()).injectCartWishListFragment((CartWishListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, super.getContext() is null and the wrapper does not exist yet, so this
        // returns null rather than wrapping a null context.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback that DefaultViewModelFactories receives.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is non-null when the wrapper is built,
        // and injection comes after the wrapper exists.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapped context, so views inflated through it see the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        // Both onAttach overloads may run for one attach; the wrapper null check and the injected
        // flag turn the second run into a no-op.
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment was already wrapped for one activity and is
        // now attached to another.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
