/*
 * Supplies dependency injection to the throttle auto-retry dialog through a Hilt fragment
 * component. The component manager is created lazily under a lock and backs generatedComponent,
 * which inject casts to the dialog's injector. Either onAttach overload wraps the host context
 * once and then injects. getContext and onGetLayoutInflater hand out component-aware wrappers, so
 * views and view models resolve through the same component.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.pupup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.widget.dialog.MvvmFullSizeDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ThrottleAutoRetryDialog extends MvvmFullSizeDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContext from the context the base fragment holds, then reused by every
     * later getContext call.
     */
    private ContextWrapper fragmentContext;
    private volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Set from the Hilt flag read in initContext; while it is false, getContext returns null once
     * the base fragment has no context.
     */
    private boolean contextFixEnabled = false;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so members are injected at most once, even though both onAttach overloads call
     * it.
     */
    private boolean injected = false;

    private void initContext() {
        if (this.fragmentContext == null) {
            this.fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside stops two threads from each building one.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = createComponentManager();
                }
            }
        }
        return this.fragmentComponentManager;
    }

    /**
     * Overridable hook, used only by the first call to componentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ThrottleAutoRetryDialog_GeneratedInjector) generatedComponent()).injectThrottleAutoRetryDialog((ThrottleAutoRetryDialog) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach or after detach the base context is null; with the flag false this returns
        // null, as a plain fragment would, instead of building a wrapper around nothing.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initContext();
        return this.fragmentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that views inflated by this dialog see a context carrying the
        // fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContext, so the condition on the next line sees only a wrapper left from
        // an earlier attach; a first attach passes because the field is still null.
        ContextWrapper contextWrapper = this.fragmentContext;
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
