/*
 * Hooks the review network fragment into Hilt above ReviewFragment. Attaching wraps the host
 * context and injects the fragment once, taking the component from this object viewed as a
 * GeneratedComponentManagerHolder. getContext and the layout inflater hand out wrappers tied to
 * this fragment.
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

abstract class Hilt_ReviewNetworkFragment extends ReviewFragment {
  private ContextWrapper componentContext2;

  private boolean injected22;

  /**
   * Holds the Hilt flag from initContext. While it is false, getContext returns null after the
   * host context disappears.
   */
  private boolean contextFixed3;

  private void initContext() {
    if (componentContext2 == null) {
      componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixed3) {
      return null;
    }
    initContext();
    return componentContext2;
  }

  @Override
  protected void inject() {
    // Uses its own flag instead of the superclass's, so a second call does nothing.
    if (!injected22) {
      // The cast to GeneratedComponentManagerHolder depends on a superclass implementing it; if
      // none does, it throws ClassCastException.
      injected22 = true;
      ((ReviewNetworkFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectReviewNetworkFragment((ReviewNetworkFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // Runs the superclass attach first, so super.getContext already returns the host for
    // initContext.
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
    ContextWrapper wrappedContext = componentContext2;
    // True when no wrapper exists yet or the wrapper's activity matches the one being attached.
    Preconditions.d(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
