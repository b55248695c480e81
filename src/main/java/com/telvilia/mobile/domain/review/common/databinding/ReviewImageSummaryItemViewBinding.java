package com.telvilia.mobile.domain.review.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReviewImageSummaryItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ReviewImageSummaryItemViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewImageSummaryItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReviewImageSummaryItemViewBinding((LinearLayout) rootView);
  }
}
