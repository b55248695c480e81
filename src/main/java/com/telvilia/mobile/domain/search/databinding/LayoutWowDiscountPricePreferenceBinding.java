/*
 * Implements ViewBinding by returning, from getRoot, the FrameLayout stored in its single
 * non-final rootView field.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutWowDiscountPricePreferenceBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
