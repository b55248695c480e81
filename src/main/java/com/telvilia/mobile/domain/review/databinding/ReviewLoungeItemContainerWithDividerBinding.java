/*
 * Returns the held root from getRoot typed as LinearLayout, so callers skip a cast. It keeps no
 * child references.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReviewLoungeItemContainerWithDividerBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
