/*
 * Connects the subclassing DialogFragment to Hilt injection. On attach it wraps the host context
 * with FragmentComponentManager and injects dependencies once, through the component it gets from
 * generatedComponent(). After that, getContext and onGetLayoutInflater hand out the wrapped
 * context, so lookups and inflated views reach the fragment's component. The component manager is
 * built lazily under a lock.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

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

abstract class Hilt_TravelOverseasHotelDetailSearchFormDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the wrapper after the host context becomes null.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so that the unlocked first check in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so the two onAttach overloads inject only once between them.
   */
  private boolean injected = false;

  /**
   * Creates the ContextWrapper.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Once detached with the fix enabled, this returns null instead of the wrapper; otherwise the
    // wrapper is built on first use and then reused.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the fragment's dependencies only once.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((TravelOverseasHotelDetailSearchFormDialogFragment_GeneratedInjector) generatedComponent()).injectTravelOverseasHotelDetailSearchFormDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // androidx's onAttach(Context) calls onAttach(Activity) when the host is an activity, so that
    // overload usually injects first and these two calls find nothing left to do.
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper tied to another activity means this instance was reattached elsewhere, and that
    // fails the check with the message below.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
