/*
 * Connects a CustomerFeedbackWritingFragment to its fragment-scoped dependency component during
 * attach. The component manager is created lazily under a lock and cached. Its component is cast
 * to CustomerFeedbackWritingFragment_GeneratedInjector, which fills the fragment's fields once per
 * instance. getContext returns a cached wrapper around the host context, and onGetLayoutInflater
 * wraps the inflater, so lookups from the fragment and its views reach the fragment's component.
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

public abstract class Hilt_CustomerFeedbackWritingFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first initContext call after attach; after that it is reused for the life of
   * the instance.
   */
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Shared by componentManager's lock-free read and its locked write, so it must remain volatile.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private boolean contextInjected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated once, against the first attached context.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first test avoids the lock after setup, and the second test
    // inside the lock prevents two managers being created.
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
    // A single flag guards injection, so attaching again never overwrites the fields already
    // injected.
    if (!injected) {
      injected = true;
      ((CustomerFeedbackWritingFragment_GeneratedInjector) generatedComponent()).injectCustomerFeedbackWritingFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Forces the component manager into existence, so the first inject call also builds the
    // component.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null is returned only when the fragment has no context and the flag is false; otherwise
    // callers get the wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's helper takes the base factory as a fallback for view models it does not supply.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Attach first, then wrap the context, then inject, so injection can use the wrapped context.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper around the inflater for each call; contextWrapper is not used here.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  // Rejects reattaching to a different activity than the one already wrapped
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds the wrapper from any earlier attach, or null on the first one, which lets the check
    // pass.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.d(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
