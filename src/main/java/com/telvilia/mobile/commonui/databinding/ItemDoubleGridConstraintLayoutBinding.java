/*
 * Keeps the RelativeLayout root of the item_double_grid_constraint_layout layout, with no child
 * fields, so bind only casts that root.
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

public final class ItemDoubleGridConstraintLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemDoubleGridConstraintLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleGridConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleGridConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a given parent provide layout parameters; the separate addView
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_double_grid_constraint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleGridConstraintLayoutBinding bind(@NonNull View rootView) {
    // The root's class must be RelativeLayout; otherwise ClassCastException.
    return new ItemDoubleGridConstraintLayoutBinding((RelativeLayout) rootView);
  }
}
