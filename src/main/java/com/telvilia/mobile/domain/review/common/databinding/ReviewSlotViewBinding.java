/*
 * Wraps the root LinearLayout of an already inflated view and exposes nothing else. bind throws
 * NullPointerException for null input and ClassCastException for another root type.
 */
package com.telvilia.mobile.domain.review.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReviewSlotViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ReviewSlotViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSlotViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Binding cannot fail on missing children because none are looked up.
    return new ReviewSlotViewBinding((LinearLayout) rootView);
  }
}
