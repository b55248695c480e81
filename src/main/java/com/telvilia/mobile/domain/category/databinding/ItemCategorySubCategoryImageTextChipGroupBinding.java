/*
 * Wraps the item_category_sub_category_image_text_chip_group layout, whose root is a FlexboxLayout
 * that is also exposed as chipGroup, so both fields hold the same view. inflate creates the tree,
 * and bind casts its root without looking up any children.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.category.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemCategorySubCategoryImageTextChipGroupBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout chipGroup;

  private ItemCategorySubCategoryImageTextChipGroupBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySubCategoryImageTextChipGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_sub_category_image_text_chip_group, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySubCategoryImageTextChipGroupBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource id to report, so a null root is rejected here
    // with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FlexboxLayout or this cast throws ClassCastException.
    FlexboxLayout chipGroup = (FlexboxLayout) rootView;
    return new ItemCategorySubCategoryImageTextChipGroupBinding((FlexboxLayout) rootView, chipGroup
    );
  }
}
