/*
 * Gives TravelAirTicketWebViewFragment injection and a wrapped context. On attach,
 * ensureContextWrapper wraps the host context through FragmentComponentManager, and injectFragment
 * fills the fields once through the component that componentManager builds lazily under a lock.
 * getContext returns that wrapper, and onGetLayoutInflater clones the inflater into a wrapper, so
 * views the fragment inflates resolve against its component. The ViewModel factory is wrapped in
 * the same way.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.list.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelAirTicketWebViewFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    private boolean contextGetFixEnabled = false;
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager fully built by
     * another thread.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    private boolean injected = false;

    /**
     * Built only once; later calls keep the first wrapper, which the check in onAttach(Activity)
     * depends on.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextGetFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            Object componentLock;
            // Double-checked locking, so concurrent callers share a single
            // FragmentComponentManager.
            synchronized (componentLock = this.componentLock) {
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

    protected void injectFragment() {
        if (injected == false) {
            injected = true;
            ((TravelAirTicketWebViewFragment_GeneratedInjector) generatedComponent()).injectTravelAirTicketWebViewFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When there is no base context and contextGetFixEnabled is false, null is returned
        // without building a wrapper.
        if (super.getContext() == null && contextGetFixEnabled == false) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, so the component can be reached through the
        // wrapped host context.
        ensureContextWrapper();
        injectFragment();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning into a wrapper makes inflated views see a context tied to this fragment instead
        // of the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity than the existing
        // wrapper was built around, since the wrapper and injected fields belong to the first
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
