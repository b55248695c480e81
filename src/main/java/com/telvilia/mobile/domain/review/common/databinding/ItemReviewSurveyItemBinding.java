/*
 * Wraps an inflated view whose root must be a FrameLayout, exposing only that root. A null view
 * throws NullPointerException, and a root of another type throws ClassCastException.
 */
package com.telvilia.mobile.domain.review.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemReviewSurveyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemReviewSurveyItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewSurveyItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so binding never fails over missing ids.
    return new ItemReviewSurveyItemBinding((FrameLayout) rootView);
  }
}
