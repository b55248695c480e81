/*
 * Hooks a bottom-sheet dialog fragment into Hilt injection: its component comes from a
 * FragmentComponentManager built lazily under a lock, and the injector fills fields the first time
 * the fragment attaches. The host context is wrapped once on attach, and getContext and the layout
 * inflater return wrapped contexts, so getContext returns null if it is called before attach.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MultiAccountsBottomSheetDialogFragmentV2 extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread skipping the lock still gets a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lazily created with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Set from the first attached context and reused afterwards, detach included.
   */
  private ContextWrapper contextWrapper;

  /**
   * Becomes true when the getContext fix is reported disabled; getContext then keeps returning the
   * stale wrapper after detach.
   */
  private boolean contextWrapperFixApplied = false;

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextWrapperFixApplied =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach; after detach, null only when the flag is false,
    // otherwise the earlier wrapper.
    if (super.getContext() == null && !contextWrapperFixApplied) {
      // Not attached yet: don't build the wrapper.
      return null;
    }

    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Deprecated
  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A repeat attach must come from the same activity that backs the existing wrapper, or the
    // check fails.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    // Fragment's onAttach(Context) calls onAttach(Activity) when a host activity exists, so the
    // calls below normally repeat work that has already been done and change nothing.
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  protected void injectFragment() {
    // Set ahead of the injector call so later attaches skip it.
    if (!injected) {
      injected = true;
      ((MultiAccountsBottomSheetDialogFragmentV2_GeneratedInjector) generatedComponent()).injectMultiAccountsBottomSheetDialogFragmentV2(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper per call keeps inflated views on this fragment's context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
