/*
 * Implements ViewBinding for a layout whose root is a FrameLayout, exposing only that root and no
 * child views.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemImageGalleryBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
