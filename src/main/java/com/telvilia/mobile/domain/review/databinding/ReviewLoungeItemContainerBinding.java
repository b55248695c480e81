/*
 * getRoot returns the held root typed as LinearLayout, sparing callers a cast. No child views are
 * referenced.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReviewLoungeItemContainerBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
