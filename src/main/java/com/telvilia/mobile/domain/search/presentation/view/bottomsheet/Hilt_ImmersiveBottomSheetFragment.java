/*
 * Adds dependency injection to a bottom sheet fragment: on attach it builds a context wrapper
 * bound to this fragment and injects the members once through the fragment's component. getContext
 * returns that wrapper, and the layout inflater is cloned with a wrapper of its own.
 */
package com.telvilia.mobile.domain.search.presentation.view.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telvilia.mobile.commonui.fragment.genericbottomsheet.GenericBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ImmersiveBottomSheetFragment extends GenericBottomSheetFragment {
  private ContextWrapper contextWrapper;

  /**
   * Set together with the wrapper; when true, getContext keeps returning the wrapper even after
   * the framework context is gone.
   */
  private boolean contextFixApplied = false;

  private boolean injected = false;

  private void ensureContextWrapper() {
    if(contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both attach callbacks can run for one attach, so this flag limits injection to a single
    // pass.
    if(!injected) {
      injected = true;
      ((ImmersiveBottomSheetFragment_GeneratedInjector) ((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectImmersiveBottomSheetFragment((ImmersiveBottomSheetFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if(super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  /**
   * Views inflated through this inflater get a context tied to this fragment rather than the
   * host's.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper_ = contextWrapper;
    // A wrapper left from an earlier attach must belong to the same activity, so re-attaching to a
    // new activity fails here.
    Preconditions.checkState(contextWrapper_ == null || FragmentComponentManager.findActivity(contextWrapper_) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
