/*
 * Hilt base class for HomeFragment. On attach it wraps the host context in a component-aware
 * ContextWrapper and injects the fragment once through HomeFragment_GeneratedInjector. The
 * FragmentComponentManager is created lazily and supplies the generated component used for
 * injection. getContext, the layout inflater and the default ViewModel factory all go through
 * Hilt, so inflated views and ViewModels resolve from this fragment's component.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment;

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

public abstract class Hilt_HomeFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    private boolean contextFixEnabled;

    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager fragmentComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards injection, since onAttach(Context) and onAttach(Activity) both call inject.
     */
    private boolean injected;

    private void initializeContext() {
        // The wrapper is built once and reused on later attaches, which is why onAttach(Activity)
        // checks that the activity is unchanged.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            // Stores the result of isFragmentGetContextFixDisabled; getContext reads this flag to
            // decide whether to return null when the fragment has no host context.
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the {@link FragmentComponentManager}.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    /**
     * Creates the {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((HomeFragment_GeneratedInjector) generatedComponent())
                    .injectHomeFragment((HomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, this returns null instead of a wrapper around a
        // missing context.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views inflated by this fragment receive a context tied to
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment attaches to a different activity, because the cached wrapper and
        // the injected fields belong to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
