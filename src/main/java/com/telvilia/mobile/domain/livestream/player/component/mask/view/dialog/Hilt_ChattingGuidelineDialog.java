/*
 * Hilt wiring for ChattingGuidelineDialog on top of WebViewBottomSheetDialog. It keeps no
 * component manager of its own: inject casts this object to GeneratedComponentManagerHolder, so
 * the superclass chain must implement that interface or the cast fails at run time. The context
 * wrapper is built lazily on attach or on the first getContext call, and both getContext and the
 * layout inflater hand it out.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog;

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

public abstract class Hilt_ChattingGuidelineDialog extends WebViewBottomSheetDialog {

  /**
   * Created once by initContext and reused; null before the first attach or getContext call.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext returns the wrapper even after the fragment's own context becomes null.
   */
  private boolean contextFixEnabled = false;

  private boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ChattingGuidelineDialog_GeneratedInjector injector = ((ChattingGuidelineDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injector.injectChattingGuidelineDialog(UnsafeCasts.<ChattingGuidelineDialog>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null comes back only when the fragment has no context and the flag is false; in any other
    // case the wrapper is built if needed.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContext();
    return contextWrapper;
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
    // Cloning the inflater makes layouts inflated by this fragment resolve against a Hilt-wrapped
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // True when no wrapper exists yet or the existing one belongs to this activity, because
    // initContext keeps the first wrapper and never swaps it for a new host.
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
