/*
 * Wraps a single LinearLayout root field, which getRoot returns unchanged to satisfy the
 * ViewBinding interface.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ReviewViewSellerFeedbackTemplateBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
