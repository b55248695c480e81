/*
 * Base fragment through which the Hilt library injects HomeSpecialFragment, passing its MVP view
 * and presenter types to BaseMvpFragment. The first attach wraps the host context in a
 * ContextWrapper tied to this fragment and injects members once. getContext returns that wrapper
 * and the layout inflater is cloned onto a fresh wrapper, so the fragment and its views resolve
 * through the fragment component. That component comes from a manager created lazily under a lock.
 */
package com.telvilia.mobile.domain.livestream.livehome.special;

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

public abstract class Hilt_HomeSpecialFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Volatile so threads skipping the lock in componentManager still see a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager fragmentComponentManager;

    /**
     * Records whether the getContext fix is disabled; captured together with the wrapper and never
     * refreshed.
     */
    private boolean hasContextFix = false;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initContextWrapper() {
        // Guarded by the null test, so a second attach reuses the first wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }

        return fragmentComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: with no attach yet, super context is null and the flag false, so null comes
        // back; once attached with the fix disabled, the stored wrapper is returned even after
        // detach.
        if (super.getContext() == null && !hasContextFix) {
            return null;
        }

        initContextWrapper();

        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNeeded() {
        // Marked before the injector call, so the second onAttach overload finds it true and does
        // nothing.
        if (!injected) {
            injected = true;
            ((HomeSpecialFragment_GeneratedInjector) generatedComponent()).injectHomeSpecialFragment((HomeSpecialFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // The clone carries a fragment-bound wrapper, so inflated views look up this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // True on a first attach with no wrapper yet, or when the stored wrapper resolves to the
        // same activity being attached now.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();

        injectIfNeeded();
    }
}
