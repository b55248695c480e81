/*
 * Base class that adds Hilt field injection to a bottom sheet fragment. On attach it wraps the
 * host context once, then injects through the generated component supplied by a lazily created
 * FragmentComponentManager. getContext and the layout inflater hand out that wrapped context, and
 * default ViewModel creation is routed through Hilt.
 */
package com.telvilia.mobile.platform.member.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AutoEasyLoginChangeBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    private boolean disableGetContextFix = false;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Runs only while componentContext is null, so the first attach sets both the wrapper and the
     * flag, and later attaches keep them.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.b(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager. The second null check under the lock makes createComponentManager run only
        // once, even when two threads race.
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
    @Nullable
    public Context getContext() {
        // When detached with the flag false, this returns null like a plain fragment. With the
        // flag true, it returns the wrapper cached on an earlier attach, even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Both onAttach overloads call inject, and both can run for one attachment. This flag
        // limits field injection to once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AutoEasyLoginChangeBottomSheetFragment_GeneratedInjector) generatedComponent()).injectAutoEasyLoginChangeBottomSheetFragment(UnsafeCasts.a(this));
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.c(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a first attach componentContext is null and the condition holds. After that it holds
        // only if FragmentComponentManager.d of the stored wrapper is this activity, because
        // initializeComponentContext never replaces the stored wrapper.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
