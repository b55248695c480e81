/*
 * Implements ViewBinding over a RelativeLayout root, narrowing the return type of getRoot from
 * View to RelativeLayout.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ReviewViewSellerReviewFilterShortcutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
