/*
 * Base fragment that runs Hilt member injection for ProductPushListFragment. It replaces the
 * fragment's context with a ContextWrapper obtained from FragmentComponentManager. Both onAttach
 * overloads first build the wrapper and then inject, and the injected flag limits injection to
 * once. getContext and onGetLayoutInflater then hand out the wrapped context. The component
 * manager is created lazily under a lock and serves injection and generatedComponent.
 */
package com.telvilia.mobile.domain.livestream.livehome.productlist;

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

public abstract class Hilt_ProductPushListFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
    /**
     * Built on first need and then kept, even after detach; getContext returns it in place of the
     * base context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read once, together with building the wrapper; when true, getContext keeps returning the
     * wrapper after the base context becomes null.
     */
    private boolean contextFixEnabled = false;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; later calls change neither.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.b(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the inner check stops two threads that both saw null from
        // creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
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
        // Trace: before attach, the base context is null and the flag is still false, so null is
        // returned. After an attach that set the flag true, a null base context still yields the
        // cached wrapper, because initContextWrapper does nothing once it is set.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.b(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        // The flag is set before injecting, so the second onAttach overload calling this again
        // does nothing.
        if (!injected) {
            injected = true;
            ((ProductPushListFragment_GeneratedInjector) this.generatedComponent())
                    .injectProductPushListFragment(UnsafeCasts.<ProductPushListFragment>a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper first, then injection, the same order as the other onAttach overload.
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated for this fragment use the context from
        // FragmentComponentManager rather than the inflater's own.
        return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet or when FragmentComponentManager.d of the
        // wrapper is this very activity. Otherwise it is false and goes to Preconditions.d with
        // the message.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.d(contextWrapper == null
                        || FragmentComponentManager.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "


                        + "Hilt Fragments should not be retained.");
        // On a first attach this builds the wrapper; on a repeat attach it is a no-op, and so is
        // the injection after it.
        initContextWrapper();
        injectFragment();
    }
}
