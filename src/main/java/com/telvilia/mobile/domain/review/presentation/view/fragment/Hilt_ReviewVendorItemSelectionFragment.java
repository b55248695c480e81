/*
 * Hooks the review vendor item selection fragment into Hilt on top of ReviewListFragment.
 * Attaching wraps the host context and injects the fragment once, obtaining the component through
 * this object as a GeneratedComponentManagerHolder. getContext and the layout inflater return
 * wrappers tied to this fragment.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewVendorItemSelectionFragment extends ReviewListFragment {
  private ContextWrapper componentContext11;

  private boolean injected34;

  /**
   * Mirrors the Hilt flag read in initContext. When it is false, getContext returns null after the
   * host context is cleared.
   */
  private boolean contextFixed13;

  private void initContext() {
    if (componentContext11 == null) {
      componentContext11 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed13 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixed13) {
      return null;
    }
    initContext();
    return componentContext11;
  }

  @Override
  protected void inject() {
    // Overrides the superclass inject with its own flag, so the injector runs at most once per
    // instance.
    if (!injected34) {
      // The cast to GeneratedComponentManagerHolder needs a superclass that implements it; without
      // one it throws ClassCastException.
      injected34 = true;
      ((ReviewVendorItemSelectionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectReviewVendorItemSelectionFragment((ReviewVendorItemSelectionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // Superclass attach first, so super.getContext returns the host when the wrapper is built.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @Deprecated
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext11;
    // Passes when there is no wrapper yet or the wrapper belongs to the activity now attaching.
    Preconditions.d(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
