/*
 * Base class that wires Hilt injection into the C nudge bottom sheet's lifecycle. On attach it
 * ensures a Hilt-aware context wrapper exists and then injects the subclass once through a
 * FragmentComponentManager created on first use. The inflater and the default view model factory
 * are wrapped, so views and view models created here see the same component as the fragment.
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

public abstract class Hilt_EasyLoginNudgeBottomSheetCFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards injectOnce; it flips to true before injection runs and is never reset, so later
     * attaches skip injection.
     */
    private boolean injected = false;

    private boolean needsContextFix = false;

    @Override
    public Context getContext() {
        return super.getContext() == null && !this.needsContextFix ? null : contextWrapper();
    }

    private ContextWrapper contextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Created at most once. The flag is read from the same base context at that moment and
            // is never updated afterward, so getContext keeps whichever behavior the first call
            // fixed.
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        return this.contextWrapper;
    }

    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((EasyLoginNudgeBottomSheetCFragment_GeneratedInjector)generatedComponent()).injectEasyLoginNudgeBottomSheetCFragment((EasyLoginNudgeBottomSheetCFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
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
        // A wrapper cached from an earlier attach has to belong to the activity now attaching;
        // Preconditions.d receives that condition with its message.
        Preconditions.d((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        contextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
        // Cloning with a wrapped context means views inflated by this inflater get the fragment's
        // Hilt context rather than the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context paramContext) {
        // Both onAttach overloads may run for one attach under AndroidX, so this path also goes
        // through the injected flag.
        super.onAttach(paramContext);
        contextWrapper();
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
