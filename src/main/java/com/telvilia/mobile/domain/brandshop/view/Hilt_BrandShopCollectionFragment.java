/*
 * Connects a BaseMvpFragment subclass to Hilt dependency injection. When the fragment is attached,
 * it wraps the host context in a component-aware ContextWrapper and then injects the fragment
 * once. The injection uses the component from a FragmentComponentManager that is created lazily.
 * getContext and onGetLayoutInflater both return that wrapper, so lookups and inflated views reach
 * this fragment's component. ViewModels are created through Hilt's fragment factory. Both onAttach
 * overloads build the wrapper before calling inject.
 */
package com.telvilia.mobile.domain.brandshop.view;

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

public abstract class Hilt_BrandShopCollectionFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and kept for the fragment's lifetime; later calls return this same
     * wrapper instead of the raw host context.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that a manager published inside the synchronized block is fully visible to
     * threads that read it without the lock.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    /**
     * Only set together with componentContext, so when this is true a wrapper always already
     * exists for getContext to return.
     */
    private boolean contextFixed = false;
    private final Object componentLock = new Object();
    /**
     * Guards inject so the members are filled only once, although attach callbacks can run more
     * than once.
     */
    private boolean injected = false;

    /**
     * Only the first call with no wrapper does any work; the flag is read from the same host
     * context the wrapper was built from.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check keeps the common path lock-free, and the inner
        // check stops two racing threads from each creating a manager.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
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
        // After detach, super.getContext() is null; null is returned unless the flag was set, in
        // which case the earlier wrapper is still handed out.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory, so ViewModels requested without an explicit
        // factory go through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before the injector call, so a second call is a no-op even if the first one
     * threw. The cast requires the runtime object to be a BrandShopCollectionFragment and the
     * component to implement its injector interface.
     */
    protected void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BrandShopCollectionFragment_GeneratedInjector) generatedComponent()).injectBrandShopCollectionFragment((BrandShopCollectionFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper survives from an earlier attach, the new activity must be the one that
        // wrapper belongs to; otherwise an IllegalStateException with this message is thrown
        // instead of reusing a component tied to another activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before inject, because the component lookup depends on the
        // fragment being attached to its host.
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater clone is bound to a wrapper around the original inflater, so views inflated
        // for this fragment can resolve its component.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
