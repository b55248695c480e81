/*
 * Implements ViewBinding with a getRoot that hands back the ConstraintLayout in rootView, typed
 * narrower than the interface's View.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ReviewBestSurveyViewCBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
