/*
 * Hooks the review smart attach image fragment into Hilt above ReviewFragment. On attach it wraps
 * the host context and injects the fragment once, taking the component from this object cast to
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

abstract class Hilt_ReviewSmartAttachImageFragment extends ReviewFragment {
  private ContextWrapper componentContext10;

  private boolean injected33;

  /**
   * Stores the Hilt flag read in initContext. While it is false, getContext returns null once the
   * host context is gone.
   */
  private boolean contextFixed12;

  private void initContext() {
    if (componentContext10 == null) {
      componentContext10 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed12 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixed12) {
      return null;
    }
    initContext();
    return componentContext10;
  }

  @Override
  protected void inject() {
    // Has its own injected flag overriding the superclass inject, so only the first call reaches
    // the injector.
    if (!injected33) {
      // The checked cast to GeneratedComponentManagerHolder succeeds only if a superclass
      // implements it; otherwise it throws ClassCastException.
      injected33 = true;
      ((ReviewSmartAttachImageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectReviewSmartAttachImageFragment((ReviewSmartAttachImageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attaches first, so super.getContext is the host when initContext runs.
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
    ContextWrapper wrappedContext = componentContext10;
    // Satisfied when no wrapper exists yet or the wrapper's activity is the one now attaching.
    Preconditions.d(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
