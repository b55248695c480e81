/*
 * Base fragment that connects BiometricLoginFragment to Hilt. On attach, it wraps the host context
 * in a Hilt context wrapper and injects the fragment once through the fragment component that
 * componentManager creates lazily. getContext and onGetLayoutInflater hand out wrapped contexts,
 * so lookups and inflated views resolve through that same component. The view-model factory is
 * wrapped in the same way. The onAttach(Activity) overload also checks that a later attach comes
 * from the same activity that the cached wrapper holds.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BiometricLoginFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    private boolean contextInjected = false;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initContext() {
        // Builds the wrapper only once. contextInjected records whether the get-context fix is
        // disabled, and when it is, getContext keeps returning the wrapper even after the base
        // context becomes null.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field: after the first call no lock is taken, and
        // the inner check stops a second manager from being created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // The flag is set before injection, so repeated attaches and re-entrant calls inject
            // only once.
            injected = true;
            ((BiometricLoginFragment_GeneratedInjector) generatedComponent())
                    .injectBiometricLoginFragment((BiometricLoginFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null when the fragment has no base context, as a plain detached fragment does,
        // unless the fix is disabled; in that case it falls through to the cached wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is initialised before injectFragment, so the component and anything that
        // calls getContext during injection see the wrapped context.
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper so that views this fragment inflates are tied to
        // its Hilt component, not only to the activity's.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = contextWrapper;
        // Throws when a second attach brings a different activity from the one the cached wrapper
        // holds, because that wrapper and the injected fields belong to the first activity.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }
}
