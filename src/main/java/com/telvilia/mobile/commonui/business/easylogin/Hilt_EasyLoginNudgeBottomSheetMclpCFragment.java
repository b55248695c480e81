/*
 * Hilt base for EasyLoginNudgeBottomSheetMclpCFragment that gives the bottom sheet a
 * component-backed context and injects its members on attach. The call order is fixed:
 * super.onAttach, then initContext to build the wrapper, then injectMembers. injectMembers reaches
 * the component through the double-checked, lazily created FragmentComponentManager. The injected
 * flag and the one-time wrapper make a repeated onAttach call, from either overload, do no further
 * work.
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

public abstract class Hilt_EasyLoginNudgeBottomSheetMclpCFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private boolean contextFixEnabled;

    /**
     * Volatile pairs with the lock below so that a manager published by one thread is fully
     * visible to another.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock;

    private boolean injected;

    public Hilt_EasyLoginNudgeBottomSheetMclpCFragment() {
        this.contextFixEnabled = false;

        this.componentManagerLock = new Object();

        this.injected = false;
    }

    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.b(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * componentManager calls this at most once per instance, from inside its locked second null
     * check.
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
        // With no base context and the fix flag still false, this returns null instead of wrapping
        // a null context. After initContext, the stored wrapper is returned instead of the base
        // context.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must come first so super.getContext() is available when initContext wraps
        // it.
        super.onAttach(context);
        initContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.c(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach with a different activity is what this check catches:
        // FragmentComponentManager.d of the stored wrapper is compared with the new activity,
        // while a first attach passes because the wrapper is null.
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.d((contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }

    protected void injectMembers() {
        // Setting the flag first means the two onAttach overloads together still inject once; the
        // cast assumes the component implements
        // EasyLoginNudgeBottomSheetMclpCFragment_GeneratedInjector.
        if (!this.injected) {
            this.injected = true;
            ((EasyLoginNudgeBottomSheetMclpCFragment_GeneratedInjector) generatedComponent()).injectEasyLoginNudgeBottomSheetMclpCFragment(
                    ((EasyLoginNudgeBottomSheetMclpCFragment) UnsafeCasts.a(this))
            );
        }
    }
}
