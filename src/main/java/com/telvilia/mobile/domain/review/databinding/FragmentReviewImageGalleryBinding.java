/*
 * Implements ViewBinding with a single private FrameLayout root that getRoot returns. The class
 * declares no child view fields and no inflate or bind method.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentReviewImageGalleryBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
