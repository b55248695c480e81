/*
 * Exposes the RelativeLayout root of the item_double_grid_group_list layout and no children.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

public final class ItemDoubleGridGroupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemDoubleGridGroupListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleGridGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleGridGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_double_grid_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleGridGroupListBinding bind(@NonNull View rootView) {
    // Casts the root and stores it; ClassCastException for any other view type.
    return new ItemDoubleGridGroupListBinding((RelativeLayout) rootView);
  }
}
