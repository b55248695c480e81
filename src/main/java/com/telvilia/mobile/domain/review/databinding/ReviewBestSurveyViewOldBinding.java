/*
 * Offers the RelativeLayout in rootView as the binding root, using a covariant return type so
 * callers need no cast.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReviewBestSurveyViewOldBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
