/*
 * Injects the review content input fragment on top of ReviewFragment, with its own private context
 * wrapper and flags. Each attach builds the wrapper once, then calls inject. inject overrides the
 * superclass method, so attach-time calls reach this version. It reads the component through the
 * GeneratedComponentManagerHolder view of this object and injects through
 * ReviewContentInputFragment_GeneratedInjector.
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

abstract class Hilt_ReviewContentInputFragment extends ReviewFragment {
  /**
   * Lazily built wrapper of the host context, reused on every later getContext.
   */
  private ContextWrapper componentContext5;

  private boolean contextFixed7 = false;

  private boolean injected27 = false;

  /**
   * Builds the wrapper and reads the flag only once; later calls leave both unchanged.
   */
  private void initContext() {
    if (componentContext5 == null) {
      componentContext5 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed7 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null once detached, unless the flag captured at first attach is true; then the
    // stored wrapper is returned.
    if (super.getContext() == null && !contextFixed7) {
      return null;
    }
    initContext();
    return componentContext5;
  }

  @Override
  protected void inject() {
    // Both onAttach overloads reach this, so the flag limits injection to one run per instance.
    if (!injected27) {
      injected27 = true;
      (
              (ReviewContentInputFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReviewContentInputFragment(
                      UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the wrapped context instead of the raw host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment that was already attached must not be reattached to a different activity.
    ContextWrapper wrappedContext = componentContext5;
    // An earlier wrapper tied to another activity makes checkState throw rather than silently
    // reuse stale state.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
