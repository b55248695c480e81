/*
 * Exposes only the root LinearLayout of an already inflated view. bind throws NullPointerException
 * for a null view and ClassCastException for another root type.
 */
package com.telvilia.mobile.domain.review.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncReviewSlotFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncReviewSlotFooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncReviewSlotFooterViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen, so any LinearLayout root binds, whatever its contents.
    return new IncReviewSlotFooterViewBinding((LinearLayout) rootView);
  }
}
