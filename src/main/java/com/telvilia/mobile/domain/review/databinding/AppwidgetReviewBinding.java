/*
 * Holds a FrameLayout root view and returns it through getRoot, with no child views bound.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class AppwidgetReviewBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
