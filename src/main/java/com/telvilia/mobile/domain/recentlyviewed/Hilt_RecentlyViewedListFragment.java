/*
 * Hilt base class for RecentlyViewedListFragment. On attach it wraps the host context in a
 * component-aware ContextWrapper and injects the fragment one time, creating a
 * FragmentComponentManager lazily. getContext and onGetLayoutInflater return that wrapper, so
 * inflated views and context lookups go through the fragment component. The default ViewModel
 * factory is wrapped so that Hilt can create view models.
 */
package com.telvilia.mobile.domain.recentlyviewed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecentlyViewedListFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Created on the first attach and reused after that; it stays null until then.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the host context. When true, getContext keeps returning the cached wrapper even
     * after the base context becomes null.
     */
    private boolean disableGetContextFix = false;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking over a volatile field, so the manager is created only once across
        // threads.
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
     * Both onAttach overloads call this method, and the flag ensures that only the first call
     * injects.
     */
    protected void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((RecentlyViewedListFragment_GeneratedInjector) generatedComponent()).injectRecentlyViewedListFragment((RecentlyViewedListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapped context so that views inflated by this fragment can
        // reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails when a cached wrapper belongs to a different activity, which happens when a
        // retained fragment is attached again to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null once the base context is gone, unless the fix flag has disabled this; in
        // that case the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }
}
