/*
 * Holds a FrameLayout as the root of a view binding and returns that same field from getRoot.
 */
package com.telvilia.mobile.payment.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LibLayoutWebviewBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
