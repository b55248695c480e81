/*
 * Performs attach-time injection for CaptionImagePagerFragment on top of ReviewFragment. Unlike
 * the BaseMvvmFragment-based classes alongside it, it keeps no component manager of its own.
 * Instead, inject casts this to GeneratedComponentManagerHolder, takes the component an ancestor
 * supplies, and calls injectCaptionImagePagerFragment once. getContext, both onAttach overloads
 * and onGetLayoutInflater share one lazily built context wrapper and the same flags.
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

abstract class Hilt_CaptionImagePagerFragment extends ReviewFragment {
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  private boolean contextInjected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured at the same moment as the wrapper, so it reflects the flag for the first attached
      // context only.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while detached with the flag unset; in every other case it returns the
    // cached wrapper, building it if needed.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Overrides ReviewFragment's inject. The cast to GeneratedComponentManagerHolder throws
      // ClassCastException unless the runtime object implements that interface, and setting the
      // flag first makes repeat calls no-ops.
      injected = true;
      ((CaptionImagePagerFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCaptionImagePagerFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach must finish before initContext reads super.getContext().
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Each call creates a new wrapper around the inflater, independent of contextWrapper.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  // Rejects reattaching to a different activity than the one already wrapped
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initContext so the check compares against the host from any earlier attach,
    // which is null the first time.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.d(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
