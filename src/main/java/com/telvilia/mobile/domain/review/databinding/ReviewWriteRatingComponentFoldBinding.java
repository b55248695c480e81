/*
 * Wraps only a LinearLayout root, which getRoot returns to meet the ViewBinding contract.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ReviewWriteRatingComponentFoldBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
