/*
 * Adds Hilt injection on top of BundleAttributeListFragment for the tab-list fragment. It wraps
 * the fragment's context and layout inflater so Hilt can find its component, and it injects fields
 * on attach. Unlike the pager bases, it keeps no component manager of its own: inject() casts the
 * fragment to GeneratedComponentManagerHolder, so the holder must come from the parent class or a
 * subclass.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view;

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

public abstract class Hilt_BundleAttributeFilterTabListFragment extends BundleAttributeListFragment {
  private ContextWrapper contextWrapper;

  /**
   * Read only in getContext; it is set when the wrapper is first built.
   */
  private boolean getContextFixDisabled = false;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // With the fix active, a detached fragment reports null. With the fix disabled, the wrapper
    // built earlier is still returned.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // A fresh wrapper around the inflater lets views inflated here reach this fragment's component
    // through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Fails when a wrapper already exists for a different activity, so one instance cannot move to
    // a second host.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  // Replaces the parent's injection so this fragment's own entry point is used.
  @Override
  protected void inject() {
    if (!injected) {
      // Both onAttach overloads call inject(); setting the flag first keeps injection to one pass.
      injected = true;
      ((BundleAttributeFilterTabListFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBundleAttributeFilterTabListFragment((BundleAttributeFilterTabListFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
