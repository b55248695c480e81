/*
 * Base class that connects FirstPurchaseInvalidCouponBottomSheet to Hilt's fragment component.
 * Each onAttach overload builds a context wrapper and then injects the subclass a single time
 * through its entry-point interface. A lazily created component manager backs both injection and
 * generatedComponent(). getContext() and onGetLayoutInflater() return component-aware contexts,
 * and the default view-model factory is wrapped so view models can come from the component.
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

public abstract class Hilt_FirstPurchaseInvalidCouponBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once from the host context; being non-null also records that an attach already
     * happened, which onAttach(Activity) relies on.
     */
    private ContextWrapper contextWrapper;
    // true when the getContext() fix is disabled
    private boolean contextFix = false;

    /**
     * Later calls do nothing, so re-attaching keeps the first wrapper and flag.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public Context getContext() {
        // When the fix is enabled, no host context means null, as with a normal fragment. When
        // disabled, the stored wrapper is returned even once the host context is null.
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
        // Double-checked locking: volatile makes the new manager visible to other threads, and
        // rechecking under the lock prevents two managers.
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
        // Called from both onAttach overloads, so the flag limits injection to one pass.
        if (!injected) {
            injected = true;
            ((FirstPurchaseInvalidCouponBottomSheet_GeneratedInjector) generatedComponent())
                    .injectFirstPurchaseInvalidCouponBottomSheet((FirstPurchaseInvalidCouponBottomSheet) UnsafeCasts.unsafeCast(this));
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
        // Rejects re-attachment to a different activity, because the earlier wrapper and injected
        // fields belong to the old one.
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
        // Inflated views get a context wrapped for this fragment's component instead of the raw
        // inflater context.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private boolean injected = false;
}
