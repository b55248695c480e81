/*
 * Base for the V3 option table bottom sheet that hooks it into Hilt's fragment component. On
 * attach it wraps the host context once, then injects fields once through a component manager that
 * componentManager creates lazily under a lock. getContext, onGetLayoutInflater and the default
 * view-model factory pass out that wrapped context or factory, so views and view models made from
 * this fragment reach the same bindings.
 */
package com.telvilia.mobile.commonui.fragment;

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

public abstract class Hilt_OptionTableBottomSheetFragmentV3 extends CommonBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContext; this class never resets it, so it survives a detach.
     */
    private ContextWrapper contextWrapper;

    private boolean contextFixed;

    /**
     * Volatile so the unlocked read in componentManager never sees a partly built manager; the
     * repeat check under the lock prevents a second one.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock;

    /**
     * Flipped before the injector runs, so a second onAttach, or a retry after injection throws,
     * does not inject again.
     */
    private boolean injected;

    protected Hilt_OptionTableBottomSheetFragmentV3() {
        this.contextFixed = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null)
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null)
                    this.componentManagerInstance = createComponentManager();
            }
        return this.componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((OptionTableBottomSheetFragmentV3_GeneratedInjector)generatedComponent()).injectOptionTableBottomSheetFragmentV3(UnsafeCasts.<OptionTableBottomSheetFragmentV3>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Gives null when there is no base context, unless a wrapper already exists with the flag
        // true; otherwise builds the wrapper on first use.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first so super.getContext is set when initContext wraps it, and
        // the wrapper exists before inject.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Preconditions.d receives a condition that holds on first attach or when the wrapper
        // leads to this same activity; attaching to a different activity makes it false.
        Preconditions.d((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
