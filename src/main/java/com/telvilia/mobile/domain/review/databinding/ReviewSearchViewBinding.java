/*
 * Holds only a FrameLayout root, which getRoot returns as is; no child views, inflate or bind
 * appear.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReviewSearchViewBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
