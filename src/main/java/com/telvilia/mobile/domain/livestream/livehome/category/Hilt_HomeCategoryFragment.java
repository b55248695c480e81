/*
 * Adds Hilt injection to the MVP fragment base for the category screen. On attach it wraps the
 * host context, builds a per-fragment component manager on first use, and injects the fragment
 * once through the HomeCategoryFragment injector entry point. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so lookups and inflated views resolve through the same component. The
 * default ViewModel factory is also routed through Hilt. Flags and a lock keep repeated attaches
 * and racing threads from wrapping, building or injecting twice.
 */
package com.telvilia.mobile.domain.livestream.livehome.category;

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

public abstract class Hilt_HomeCategoryFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, built on first attach or first getContext and reused
     * afterward; null before that.
     */
    private ContextWrapper componentContext;
    /**
     * Holds the result of the context-fix flag check taken when the wrapper was built; getContext
     * reads it once the host context is gone.
     */
    private boolean contextFixApplied = false;
    /**
     * Marked volatile so the unlocked first read in componentManager sees a fully built manager
     * that another thread published.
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
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two racing threads from each creating one.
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
     * Subclasses may override this to supply another manager; componentManager calls it at most
     * once per fragment.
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
        // After detach the host context is null, and null is returned unless the flag recorded at
        // wrap time is true.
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
     * The flag is set before the injector call, so a nested or repeated call cannot inject the
     * fields a second time.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((HomeCategoryFragment_GeneratedInjector) generatedComponent()).injectHomeCategoryFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built from it.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper so views inflated for this fragment reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach to a different activity fails here, because the cached wrapper would
        // still point at the first activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
