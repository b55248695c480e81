/*
 * Gives the followed-streams fragment the same Hilt wiring as the category tab. The first attach
 * wraps the host context and lazily creates a component manager under a lock. Injection then runs
 * once through the LiveHomeFollowFragment entry point. Contexts returned by getContext and the
 * layout inflater are wrapped so that lookups resolve through this fragment's component, and the
 * ViewModel factory defers to Hilt's.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow;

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

public abstract class Hilt_LiveHomeFollowFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
    /**
     * Created once from the host context and kept for later calls; stays null until the first
     * attach or getContext.
     */
    private ContextWrapper componentContext;
    /**
     * Captured together with the wrapper; it decides whether getContext may still return the
     * wrapper once the host context is null.
     */
    private boolean contextFixApplied = false;
    /**
     * volatile publication lets the fast path in componentManager skip the lock once the manager
     * exists.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The lock is entered only while the manager is missing, and the second null check inside
        // it keeps creation to one instance.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    /**
     * Overridable factory for the manager; it runs at most once per fragment, behind the lock.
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
        // With no host context and the flag false, null is returned instead of the cached wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Setting the flag first keeps a repeated or nested call from running the injector again.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LiveHomeFollowFragment_GeneratedInjector) generatedComponent()).injectLiveHomeFollowFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // The parent attach must finish first, because the wrapper is built from
        // super.getContext().
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapper lets inflated views reach this fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment comes back attached to another activity while still holding a
        // wrapper for the old one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
