/*
 * Base class that connects FirstPurchaseCouponBottomSheet to Hilt's fragment component. Either
 * onAttach overload first builds a context wrapper and then injects the subclass once through the
 * entry-point interface. The lazily built component manager serves both injection and
 * generatedComponent(). getContext() and onGetLayoutInflater() hand out component-aware contexts,
 * and the view-model factory is wrapped so the component can supply view models.
 */
package com.telvilia.mobile.commonui.widget.firstpurchase;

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

public abstract class Hilt_FirstPurchaseCouponBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the host context; a non-null value also means an earlier attach happened,
     * which onAttach(Activity) checks.
     */
    private ContextWrapper contextWrapper;
    // true when the getContext() fix is disabled
    private boolean contextFix = false;

    /**
     * The null check makes repeated attaches keep the first wrapper and flag.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public Context getContext() {
        // With the fix enabled, a fragment with no host context reports null like a plain
        // fragment. With it disabled, the stored wrapper is returned even after the host context
        // is gone.
        if (super.getContext() == null && !this.contextFix) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field publishes a manager built under the lock, and the second null check
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // Both onAttach overloads call this, so the flag keeps the fields from being injected
        // twice.
        if (!injected) {
            injected = true;
            ((FirstPurchaseCouponBottomSheet_GeneratedInjector) generatedComponent())
                    .injectFirstPurchaseCouponBottomSheet((FirstPurchaseCouponBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // A wrapper from an earlier attach must belong to the same activity, since the injected
        // fields still point at that one.
        Preconditions.checkState(wrappedContext == null 
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see a context wrapped for this fragment's component rather than the
        // plain inflater context.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private boolean injected = false;
}
