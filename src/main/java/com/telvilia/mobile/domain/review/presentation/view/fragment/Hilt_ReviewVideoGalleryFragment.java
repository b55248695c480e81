/*
 * Hooks the review video gallery fragment into Hilt above ReviewListFragment. On attach it wraps
 * the host context and injects the fragment once, using the component reached through this object
 * as a GeneratedComponentManagerHolder. getContext and the layout inflater hand out wrappers tied
 * to this fragment.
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

abstract class Hilt_ReviewVideoGalleryFragment extends ReviewListFragment {
  private ContextWrapper componentContext12;

  private boolean injected35;

  /**
   * Copied from the Hilt flag in initContext. While it is false, getContext returns null once the
   * host context is gone.
   */
  private boolean contextFixed14;

  private void initContext() {
    if (componentContext12 == null) {
      componentContext12 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed14 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixed14) {
      return null;
    }
    initContext();
    return componentContext12;
  }

  @Override
  protected void inject() {
    // Uses its own flag in place of the superclass inject, so repeat calls are no-ops.
    if (!injected35) {
      // The checked GeneratedComponentManagerHolder cast depends on the superclass chain
      // implementing it; otherwise it throws ClassCastException.
      injected35 = true;
      ((ReviewVideoGalleryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectReviewVideoGalleryFragment((ReviewVideoGalleryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach runs first, so super.getContext is the host when initContext builds
    // the wrapper.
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
    ContextWrapper wrappedContext = componentContext12;
    // Holds when no wrapper exists yet or the existing wrapper's activity equals the one being
    // attached.
    Preconditions.d(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
