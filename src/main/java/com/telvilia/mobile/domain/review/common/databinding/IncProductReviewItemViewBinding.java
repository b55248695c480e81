/*
 * Wraps an already inflated view whose root is a LinearLayout, with no child fields. bind rejects
 * a null view with NullPointerException before casting.
 */
package com.telvilia.mobile.domain.review.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncProductReviewItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncProductReviewItemViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncProductReviewItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type fails this cast with ClassCastException.
    return new IncProductReviewItemViewBinding((LinearLayout) rootView);
  }
}
