/*
 * Hilt base for the live fragment: it wraps the host context and the layout inflater with the
 * fragment's component and injects the fragment's members once on attach. The component manager is
 * created lazily under double-checked locking. initContext fills the wrapper on the first attach,
 * and getContext hands out that wrapper instead of the raw host context.
 */
package com.telvilia.mobile.domain.livestream.mylive;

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

public abstract class Hilt_MyLiveFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Read once, the first time initContext runs; until then it is false, so getContext returns
     * null while the fragment has no host context.
     */
    private boolean fragmentGetContextFixed;
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private void initContext() {
        // Runs once per instance; later attaches reuse the first wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
        // Example: before attach, the base context is null and the flag is false, so null is
        // returned; once the flag is true, a detached fragment still gets the earlier wrapper.
        if (super.getContext() == null && !fragmentGetContextFixed) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private boolean injected = false;
    protected void injectIfNecessary() {
        // Both onAttach overloads call this, and the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((MyLiveFragment_GeneratedInjector) generatedComponent()).injectMyLiveFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see the wrapping context, so they can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initContext, so it holds the wrapper from an earlier attach or null on
        // the first one; the check then compares that wrapper's activity with the new one.
        ContextWrapper wrappedActivity = contextWrapper;
        Preconditions.d(wrappedActivity == null
                        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectIfNecessary();
    }
}
