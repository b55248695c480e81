/*
 * Base class that wires Hilt injection into the B nudge bottom sheet's lifecycle. Each onAttach
 * first builds a Hilt-aware context wrapper, then injects the subclass once through a lazily
 * created FragmentComponentManager. The layout inflater and the default view model factory are
 * both wrapped, so views and view models made for this fragment resolve through the same
 * component.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EasyLoginNudgeBottomSheetBFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Volatile so the double-checked read in componentManager() sees a manager fully built by
     * another thread.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private boolean needsContextFix = false;

    @Override
    public Context getContext() {
        // Returns null only while the base context is null and needsContextFix is false. Once
        // needsContextFix is true, the cached wrapper is returned even after the base context
        // becomes null.
        return super.getContext() == null && !this.needsContextFix ? null : contextWrapper();
    }

    private ContextWrapper contextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        return this.contextWrapper;
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before the inject call, so a later attach never injects twice. The
            // cast relies on the component implementing
            // EasyLoginNudgeBottomSheetBFragment_GeneratedInjector.
            this.injected = true;
            ((EasyLoginNudgeBottomSheetBFragment_GeneratedInjector)generatedComponent()).injectEasyLoginNudgeBottomSheetBFragment((EasyLoginNudgeBottomSheetBFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null)
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null)
                    this.cachedComponentManager = createComponentManager();

            }
        return this.cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity; the condition
        // and its message go to Preconditions.d.
        Preconditions.d((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        contextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context paramContext) {
        // In AndroidX, this overload also calls onAttach(Activity) when the host is an activity.
        // Both paths therefore reach injectOnce and depend on its flag.
        super.onAttach(paramContext);
        contextWrapper();
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory rather than replacing it, passing it along as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
