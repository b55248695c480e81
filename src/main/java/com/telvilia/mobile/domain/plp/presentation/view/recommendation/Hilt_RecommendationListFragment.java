/*
 * Injects RecommendationListFragment through Hilt's fragment component and hands out a context
 * wrapper tied to that component. onAttach first builds the wrapper from the host context and then
 * injects once. getContext and onGetLayoutInflater return wrapped contexts, so views the fragment
 * inflates can resolve fragment-scoped bindings. The component manager is created lazily and
 * shared by injection and generatedComponent.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecommendationListFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once from the first non-null host context and reused for the fragment's lifetime,
     * including later reattachments.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context at the same moment as the wrapper; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_RecommendationListFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Same double-checked lazy creation as the activity base: one manager per fragment, built
        // on first use.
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

    protected void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((RecommendationListFragment_GeneratedInjector) generatedComponent()).injectRecommendationListFragment((RecommendationListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Context getContext() {
        // After detach, super.getContext() is null; unless the fix is disabled, this returns null
        // as a plain fragment would, rather than a stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The wrapper is built before injection so the component is created against the attached
        // context. Fragment.onAttach(Context) also calls onAttach(Activity) when an activity hosts
        // it, and the injected flag turns that second call into a no-op.
        injectFragment();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper so that layouts inflated through it see the fragment
        // component rather than only the activity's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on a first attach or when the existing wrapper still resolves to
        // this same activity; a fragment reattached to a new activity does not meet it.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
