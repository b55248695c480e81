/*
 * Hooks the review simple player fragment into Hilt on top of ReviewFragment. On attach it wraps
 * the host context and injects the fragment once, fetching the component through this object as a
 * GeneratedComponentManagerHolder. getContext and the layout inflater return wrappers bound to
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

abstract class Hilt_ReviewSimplePlayerFragment extends ReviewFragment {
  private ContextWrapper componentContext9;

  private boolean injected32;

  /**
   * Taken from the Hilt flag in initContext. When it is false, getContext gives null once the host
   * context is cleared.
   */
  private boolean contextFixed11;

  private void initContext() {
    if (componentContext9 == null) {
      componentContext9 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed11 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixed11) {
      return null;
    }
    initContext();
    return componentContext9;
  }

  @Override
  protected void inject() {
    // Replaces the superclass inject with a separately flagged one, so repeated calls inject only
    // once.
    if (!injected32) {
      // The GeneratedComponentManagerHolder cast assumes the superclass chain implements that
      // interface; otherwise a ClassCastException is thrown.
      injected32 = true;
      ((ReviewSimplePlayerFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectReviewSimplePlayerFragment((ReviewSimplePlayerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach comes first, so the wrapper is built around the attached host.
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
    ContextWrapper wrappedContext = componentContext9;
    // Accepts a first attach, or a repeat whose activity matches the wrapper's.
    Preconditions.d(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
