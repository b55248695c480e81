/*
 * Hooks the review media gallery fragment into Hilt on top of ReviewFragment. Attaching wraps the
 * host context and injects the fragment once, reading the component through this object as a
 * GeneratedComponentManagerHolder. getContext and the layout inflater return wrappers tied to this
 * fragment.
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

abstract class Hilt_ReviewMediaGalleryFragment extends ReviewFragment {
  private ContextWrapper componentContext8;

  private boolean injected31;

  /**
   * Set from the Hilt flag in initContext. While it is false, getContext returns null once the
   * host context is gone.
   */
  private boolean contextFixed10;

  private void initContext() {
    if (componentContext8 == null) {
      componentContext8 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed10 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixed10) {
      return null;
    }
    initContext();
    return componentContext8;
  }

  @Override
  protected void inject() {
    // Overrides the superclass inject with its own flag, so any repeated call is a no-op.
    if (!injected31) {
      // The checked cast to GeneratedComponentManagerHolder relies on the superclass chain
      // implementing it; otherwise it throws ClassCastException.
      injected31 = true;
      ((ReviewMediaGalleryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectReviewMediaGalleryFragment((ReviewMediaGalleryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach runs first, so super.getContext is the host when the wrapper is built.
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
    ContextWrapper wrappedContext = componentContext8;
    // Holds when no wrapper exists yet or the wrapper belongs to the activity now attaching.
    Preconditions.d(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
