/*
 * Connects an ImageDialogFragment, a DialogFragment subclass, to its fragment-scoped dependency
 * component during attach. A FragmentComponentManager is created lazily and cached. Its component,
 * cast to ImageDialogFragment_GeneratedInjector, injects the dialog fragment once per instance.
 * getContext hands back a cached wrapper around the host context, and onGetLayoutInflater wraps
 * the inflater so the dialog's views reach the same component.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ImageDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Built at most once through createComponentManager, and declared volatile for the lock-free
   * read in componentManager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private boolean contextInjected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated once, when the wrapper is first created.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Skips the lock once set, and the locked recheck prevents two racing threads from each
    // creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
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

  protected void inject() {
    if (!injected) {
      // Set before the component call, so both attach overloads and any reattach inject at most
      // once.
      injected = true;
      ((ImageDialogFragment_GeneratedInjector) generatedComponent()).injectImageDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null: with the flag false the result is null, and with
    // it true it is the wrapper from the earlier attach.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the DialogFragment's own factory as the fallback behind Hilt's view model factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs before initContext so that the context being wrapped is the host's.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater passed back by the superclass, keeping its configuration while changing
    // the context it inflates with.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  // Rejects reattaching to a different activity than the one already wrapped
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContext so the check compares against the earlier host; on the first attach
    // it is null and passes.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.d(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
