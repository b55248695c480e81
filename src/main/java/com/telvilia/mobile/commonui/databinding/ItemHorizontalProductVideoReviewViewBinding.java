/*
 * Keeps the ConstraintLayout root of the item_horizontal_product_video_review_view layout as its
 * single field, with no child lookups.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

public final class ItemHorizontalProductVideoReviewViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHorizontalProductVideoReviewViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalProductVideoReviewViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalProductVideoReviewViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the following addView does it when asked, and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_horizontal_product_video_review_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalProductVideoReviewViewBinding bind(@NonNull View rootView) {
    // Only a cast; ClassCastException if the root is another view type.
    return new ItemHorizontalProductVideoReviewViewBinding((ConstraintLayout) rootView);
  }
}
