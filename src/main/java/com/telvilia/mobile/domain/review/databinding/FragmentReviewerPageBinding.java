/*
 * Stores the layout's root as a CoordinatorLayout and returns that field from getRoot, which is
 * its only method.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentReviewerPageBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
