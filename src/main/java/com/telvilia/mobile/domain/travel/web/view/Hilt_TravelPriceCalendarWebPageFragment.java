/*
 * Adds Hilt injection to the price calendar web page fragment and routes its Context and
 * LayoutInflater through a component-aware wrapper. Either onAttach overload creates the wrapper
 * and then injects once. getContext returns that wrapper instead of the host context.
 * onGetLayoutInflater clones the inflater into a wrapper, so views inflated by the fragment see it
 * as well. The wrapper is created once and kept, so later attaches reuse it.
 */
package com.telvilia.mobile.domain.travel.web.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.webview.common.view.WebViewFragmentMVP;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelPriceCalendarWebPageFragment extends WebViewFragmentMVP {
  /**
   * Created on first need in ensureContextWrapper and never reset.
   */
  private ContextWrapper componentContext;

  private boolean contextFixApplied = false;

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Holds the flag read from the context at wrapper creation. While it is false, getContext
      // returns null once the base context is gone, rather than the kept wrapper.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @Nullable
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the flag false this returns null;
    // with it true the kept wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TravelPriceCalendarWebPageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTravelPriceCalendarWebPageFragment((TravelPriceCalendarWebPageFragment) UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper so that the next line compares against the wrapper from an
    // earlier attach. It is null on the first attach.
    ContextWrapper wrapper = componentContext;
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
