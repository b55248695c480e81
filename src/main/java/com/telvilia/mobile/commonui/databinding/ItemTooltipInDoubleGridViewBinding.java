/*
 * Keeps the RelativeLayout root of the item_tooltip_in_double_grid_view layout, with no child
 * fields to resolve.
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

public final class ItemTooltipInDoubleGridViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemTooltipInDoubleGridViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTooltipInDoubleGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to anything, since the parent is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTooltipInDoubleGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed it shapes layout parameters only; attaching needs attachToParent
    // true and a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_tooltip_in_double_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTooltipInDoubleGridViewBinding bind(@NonNull View rootView) {
    // The cast is the only check; roots that are not a RelativeLayout throw ClassCastException.
    return new ItemTooltipInDoubleGridViewBinding((RelativeLayout) rootView);
  }
}
