/*
 * Wraps an inflated view whose root must be a LinearLayout and exposes no children. Null input
 * fails with NullPointerException naming rootView.
 */
package com.telvilia.mobile.domain.review.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncReviewSlotItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncReviewSlotItemRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncReviewSlotItemRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException at this cast.
    return new IncReviewSlotItemRowBinding((LinearLayout) rootView);
  }
}
