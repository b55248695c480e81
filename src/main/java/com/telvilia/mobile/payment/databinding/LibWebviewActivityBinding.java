/*
 * Wraps a FrameLayout root view and exposes it through getRoot, as ViewBinding requires.
 */
package com.telvilia.mobile.payment.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LibWebviewActivityBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
