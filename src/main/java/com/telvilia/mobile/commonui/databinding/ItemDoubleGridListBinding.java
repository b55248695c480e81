/*
 * Holds only the RelativeLayout root of the item_double_grid_list layout.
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

public final class ItemDoubleGridListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemDoubleGridListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleGridListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root comes back detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, inflation uses it for layout parameters only; attachToParent true adds
    // the root via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_double_grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleGridListBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only failure is a ClassCastException on a root that is not
    // a RelativeLayout.
    return new ItemDoubleGridListBinding((RelativeLayout) rootView);
  }
}
