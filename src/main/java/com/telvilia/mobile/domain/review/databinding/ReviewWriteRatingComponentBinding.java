/*
 * Keeps a RelativeLayout root reference and returns it from getRoot, declaring no other fields.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ReviewWriteRatingComponentBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
