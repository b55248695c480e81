/*
 * Hilt base for EasyLoginNudgeBottomSheetEFragment, a bottom-sheet dialog fragment, that sets up
 * its component context and member injection. Attaching through either onAttach overload runs
 * initContext, which stores the wrapped context and the context-fix flag once. It then runs
 * injectMembers, which takes the component from the lazily built FragmentComponentManager and
 * injects this fragment through EasyLoginNudgeBottomSheetEFragment_GeneratedInjector. From then
 * on, getContext, the layout inflater and the default ViewModel factory all go through Hilt.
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

public abstract class Hilt_EasyLoginNudgeBottomSheetEFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Copied from FragmentGetContextFix.a in initContext; while it is false, getContext returns
     * null whenever the base context is null.
     */
    private boolean contextFixEnabled;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock;

    private boolean injected;

    public Hilt_EasyLoginNudgeBottomSheetEFragment() {
        this.contextFixEnabled = false;

        this.componentManagerLock = new Object();

        this.injected = false;
    }

    private void initContext() {
        // Both fields are assigned only here, and only while componentContext is null, so a later
        // attach keeps the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.b(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists; the inner one lets only one
        // thread call createComponentManager.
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
        super.onAttach(context);
        initContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses the context from FragmentComponentManager.c rather than the
        // inflater's own context.
        return layoutInflater.cloneInContext(FragmentComponentManager.c(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition is true on the first attach because componentContext is still null;
        // afterwards it needs FragmentComponentManager.d of the stored wrapper to be this
        // activity.
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.d(
                (contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectMembers();
    }

    protected void injectMembers() {
        // injected is set before the call, so the other onAttach overload does not inject again.
        // The casts expect the component to implement the injector and this to be an
        // EasyLoginNudgeBottomSheetEFragment.
        if (!this.injected) {
            this.injected = true;
            ((EasyLoginNudgeBottomSheetEFragment_GeneratedInjector) generatedComponent())
                    .injectEasyLoginNudgeBottomSheetEFragment(((EasyLoginNudgeBottomSheetEFragment) UnsafeCasts.a(this)));
        }
    }
}
