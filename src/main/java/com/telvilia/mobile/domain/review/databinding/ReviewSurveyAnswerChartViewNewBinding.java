/*
 * Holds only a ConstraintLayout root, which getRoot returns as is; no child views, inflate or bind
 * methods are declared here.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ReviewSurveyAnswerChartViewNewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
