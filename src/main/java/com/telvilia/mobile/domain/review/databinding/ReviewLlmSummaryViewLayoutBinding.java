/*
 * Returns its root through getRoot typed as ReviewLLMSummaryView, so callers reach that type
 * without a cast. It holds no child views.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewLLMSummaryView;

public final class ReviewLlmSummaryViewLayoutBinding implements ViewBinding {
  private ReviewLLMSummaryView rootView;

  @Override
  @NonNull
  public ReviewLLMSummaryView getRoot() {
    return rootView;
  }
}
