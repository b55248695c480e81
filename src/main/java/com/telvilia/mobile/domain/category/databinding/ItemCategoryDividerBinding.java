/*
 * Binds the item_category_divider layout, whose only bound view is its LinearLayout root. inflate
 * creates the view and hands it to bind, which checks it and wraps it without looking up any
 * children.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.category.R;

public final class ItemCategoryDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCategoryDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the layout params, while attachment
    // stays under the caller's attachToParent flag.
    View root = inflater.inflate(R.layout.item_category_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCategoryDividerBinding((LinearLayout) rootView);
  }
}
