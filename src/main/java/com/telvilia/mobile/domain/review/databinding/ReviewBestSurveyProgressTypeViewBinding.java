/*
 * ViewBinding for a ConstraintLayout root whose only method, getRoot, returns the private rootView
 * field without change.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ReviewBestSurveyProgressTypeViewBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
