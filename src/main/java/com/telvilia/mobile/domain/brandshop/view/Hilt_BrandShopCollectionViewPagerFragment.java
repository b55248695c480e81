/*
 * Adds Hilt dependency injection to a package-private BaseMvpFragment subclass. The first attach
 * creates a ContextWrapper around the host context, and the fragment is then injected once from
 * the component held by a lazily built FragmentComponentManager. getContext returns that wrapper,
 * and onGetLayoutInflater clones the inflater with a component-aware context, so both lookups and
 * inflated views reach the fragment's component. ViewModel creation is routed through Hilt's
 * fragment factory. The wrapper must exist before inject runs, which both attach overloads ensure.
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

abstract class Hilt_BrandShopCollectionViewPagerFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
    /**
     * Reused across attaches; the Activity overload of onAttach checks that a later attach targets
     * the same activity as this wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Read without the lock on the fast path, so it is volatile to publish the manager created
     * inside the synchronized block safely.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    /**
     * True only after initComponentContext has run, so getContext never returns a null wrapper
     * when this is set.
     */
    private boolean contextFixed = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper and reads the context-fix flag from the same host context, only while no
     * wrapper exists yet.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips locking once a manager exists; the second, under componentLock,
        // ensures that only one manager is ever created.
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
     * Subclasses may return a different manager; componentManager invokes this once.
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
        // A detached fragment returns null here, unless the flag recorded at first attach says the
        // existing wrapper should keep being returned.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the framework default, which serves as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The guard flag is set first, so repeated attach callbacks, or a call after a failed attempt,
     * do not inject twice. The cast assumes the runtime class is
     * BrandShopCollectionViewPagerFragment.
     */
    protected void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BrandShopCollectionViewPagerFragment_GeneratedInjector) generatedComponent()).injectBrandShopCollectionViewPagerFragment((BrandShopCollectionViewPagerFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // When a wrapper already exists, findActivity must return this same activity; otherwise
        // the check throws with the given message instead of keeping a component bound to a
        // different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Order matters: the wrapper is prepared before inject asks the manager for the component.
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // There is no activity comparison here; if the other overload already ran, both calls
        // below return immediately.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone shares the original inflater's settings but uses a wrapper that exposes this
        // fragment's component to inflated views.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
