/*
 * Hilt base for EasyLoginNudgeBottomSheetV3Fragment, a bottom-sheet dialog fragment. On attach it
 * wraps the base context once and injects members once. The double-checked
 * FragmentComponentManager supplies the component that injectMembers casts to
 * EasyLoginNudgeBottomSheetV3Fragment_GeneratedInjector. getContext and onGetLayoutInflater expose
 * the wrapper made in initContext, and the injected flag together with the null test on
 * componentContext keeps repeated onAttach calls from redoing work.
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

public abstract class Hilt_EasyLoginNudgeBottomSheetV3Fragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean contextFixEnabled;
    /**
     * Created on first use and read lock-free afterwards; volatile makes that read see a fully
     * built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_EasyLoginNudgeBottomSheetV3Fragment() {
        contextFixEnabled = false;
        componentManagerLock = new Object();
        injected = false;
    }

    /**
     * The wrapper and the flag are computed together only on the first call, so contextFixEnabled
     * is never true without a wrapper.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.b(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking after creation; the inner check under the lock keeps a
        // racing thread from calling createComponentManager a second time.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }

        return cachedComponentManager;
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
        // Before the first attach this returns null, because both tests are true; once the wrapper
        // exists, it is what callers get instead of the base context.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.b(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so initContext can read a non-null base context.
        super.onAttach(context);
        initContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone inflates with the context from FragmentComponentManager.c in place of the
        // original.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.c(layoutInflater, this));
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Compared only when a wrapper already exists: FragmentComponentManager.d of it must equal
        // the new activity, and the outcome and message go to Preconditions.d.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.d(wrappedContext == null
                        || FragmentComponentManager.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectMembers();
    }

    protected void injectMembers() {
        // Marked injected before the call, so a second onAttach overload skips it. The cast
        // assumes the component implements the injector and this is an
        // EasyLoginNudgeBottomSheetV3Fragment.
        if (!injected) {
            injected = true;
            ((EasyLoginNudgeBottomSheetV3Fragment_GeneratedInjector) generatedComponent()).injectEasyLoginNudgeBottomSheetV3Fragment (
                    ((EasyLoginNudgeBottomSheetV3Fragment) UnsafeCasts.a(this)));
        }
    }

}
