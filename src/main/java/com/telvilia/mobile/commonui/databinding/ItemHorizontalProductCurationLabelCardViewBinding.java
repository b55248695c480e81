/*
 * Holds the ConstraintLayout root of the item_horizontal_product_curation_label_card_view layout
 * and exposes no children, so callers work from getRoot alone.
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

public final class ItemHorizontalProductCurationLabelCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHorizontalProductCurationLabelCardViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalProductCurationLabelCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalProductCurationLabelCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent is used to build layout parameters without attaching; the root joins it
    // through addView only when attachToParent is true, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_horizontal_product_curation_label_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalProductCurationLabelCardViewBinding bind(@NonNull View rootView) {
    // Any root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemHorizontalProductCurationLabelCardViewBinding((ConstraintLayout) rootView);
  }
}
