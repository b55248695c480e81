/*
 * Wraps a RelativeLayout root and returns it through getRoot; it exposes no child views.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityReviewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
