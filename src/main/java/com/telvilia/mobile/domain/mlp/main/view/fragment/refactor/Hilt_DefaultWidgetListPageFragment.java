/*
 * Supplies the Hilt injection plumbing for the widget list page fragment. A lazily created
 * FragmentComponentManager holds the generated component, and inject() uses it to fill the members
 * of the concrete DefaultWidgetListPageFragment. Each onAttach builds the component context first
 * and then injects. getContext and the layout inflater then hand out that context in place of the
 * plain one.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.mlp.main.viewmodel.MlpWidgetListViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_DefaultWidgetListPageFragment<T extends MlpWidgetListViewModel> extends BaseWidgetListPageFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first initContext call and kept afterwards; onAttach(Activity) treats null as
     * "not yet attached".
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked lock in componentManager() publishes a fully built manager to
     * other threads.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private boolean contextFixEnabled = false;
    private final Object componentLock = new Object();
    /**
     * Guards against double injection, since both onAttach overloads call inject().
     */
    private boolean injected = false;

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.b(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips the lock after creation; the second check inside the lock stops
        // two racing threads from each creating a manager.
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

    protected void inject() {
        if (!injected) {
            // Set before injecting, so any repeat call returns early; the cast below fails unless
            // the runtime object is a DefaultWidgetListPageFragment.
            injected = true;
            ((DefaultWidgetListPageFragment_GeneratedInjector) generatedComponent()).injectDefaultWidgetListPageFragment((DefaultWidgetListPageFragment) UnsafeCasts.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a superclass context and with the flag off, returns null instead of the cached
        // wrapper; with the flag on, the cached wrapper is still returned.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is set before initContext reads it, and
        // injection comes last.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context produced for this fragment rather than the host's plain
        // one.
        return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on a first attach, while componentContext is null; on a later attach it compares
        // a value derived from the stored wrapper with the new activity.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
