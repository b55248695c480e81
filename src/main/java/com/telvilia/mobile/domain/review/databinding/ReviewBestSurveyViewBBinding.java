/*
 * Returns the ConstraintLayout stored in rootView from getRoot, which is the sole method a
 * ViewBinding implementation must provide.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ReviewBestSurveyViewBBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
