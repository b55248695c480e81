/*
 * Wraps a LinearLayout as a view binding root, and getRoot returns the stored rootView field
 * without any lookup.
 */
package com.telvilia.mobile.payment.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DcDialogButtonsVerticalRectangleStyleBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
