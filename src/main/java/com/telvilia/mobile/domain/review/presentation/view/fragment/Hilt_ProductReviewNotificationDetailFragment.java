/*
 * Connects a BaseMvvmFragment to Hilt. Attaching creates a context wrapper, then injects the
 * ProductReviewNotificationDetailFragment subclass once through the component of a
 * FragmentComponentManager that is built lazily. The same wrapping applies to getContext, to the
 * layout inflater and to the default view-model factory. Each onAttach overload performs the same
 * setup, and the flags left by the first make the second a no-op.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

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

public abstract class Hilt_ProductReviewNotificationDetailFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that the lock-free read in componentManager sees a completely constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Assigned only by initContext, together with the wrapper. When true, getContext keeps
     * returning the wrapper while the base context is null.
     */
    private boolean contextFixed = false;
    private final Object lock = new Object();
    /**
     * Both onAttach overloads call inject, and this flag keeps injection to a single run.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper from the current base context the first time it is needed. Afterwards the
     * cached values are kept.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking. Once the manager exists no lock is taken, and during creation the
     * lock lets only one caller assign it.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * componentManager invokes this at most once per fragment. Subclasses may override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Flag first, injector second, so re-entry does not inject twice. The cast holds only if the
     * object is a ProductReviewNotificationDetailFragment.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ProductReviewNotificationDetailFragment_GeneratedInjector) generatedComponent()).injectProductReviewNotificationDetailFragment((ProductReviewNotificationDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Asks componentManager for the manager, building it on the first call, then returns its
     * component.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Example: after detach the base context is null. With contextFixed false the result is null;
     * with contextFixed true it is the wrapper kept from attach.
     */
    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    /**
     * Hilt's helper wraps the inherited default factory, and its result becomes the factory this
     * fragment uses for view models.
     */
    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * The returned clone has a context wrapping the inherited inflater and this fragment, so
     * inflated views see that combined context.
     */
    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContext, so it can only hold a wrapper from an earlier attach.
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition passes on a first attach, or when the earlier wrapper resolves to this
        // same activity. Attaching to a different activity makes it false.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
