/*
 * Hooks dependency injection into the lifecycle of a bottom sheet fragment. The first onAttach
 * wraps the base context, and injectFragment asks a lazily built FragmentComponentManager for its
 * component, then injects the concrete subclass through the
 * CollapsibleProductListBottomSheetFragment_GeneratedInjector interface. getContext then hands out
 * that wrapper. The injected flag limits injection to one run, although both onAttach overloads
 * call it.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.fragment.commonbottomsheet.CommonBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CollapsibleProductListBottomSheetFragment extends CommonBottomSheetFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * volatile so the unlocked check in componentManager never sees a half-published manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once the manager is set, the lock is skipped, and two threads
        // that both saw null still create only one manager.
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With a base context this returns the wrapper from the first attach. Once
        // super.getContext() is null it returns null, unless the flag read at first attach was
        // true, in which case it keeps returning that wrapper.
        if (super.getContext() != null || this.disableGetContextFix) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    protected void injectFragment() {
        // Both onAttach overloads reach here, so every call after the first returns at once and
        // fields are injected once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;

        CollapsibleProductListBottomSheetFragment_GeneratedInjector collapsibleProductListBottomSheetFragment_GeneratedInjector = (CollapsibleProductListBottomSheetFragment_GeneratedInjector)generatedComponent();
        collapsibleProductListBottomSheetFragment_GeneratedInjector.injectCollapsibleProductListBottomSheetFragment(UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition passed in holds when no wrapper exists yet, or when the activity found
        // behind the existing wrapper is this same activity; reattaching to another activity makes
        // it false.
        Preconditions.d(
                (this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectFragment();
    }
}
