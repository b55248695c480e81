/*
 * Implements ViewBinding with only a LinearLayout root field, which getRoot returns as its typed
 * result.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ReviewViewSellerReviewFilterBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
