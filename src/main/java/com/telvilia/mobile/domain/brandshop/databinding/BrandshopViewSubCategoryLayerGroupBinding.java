/*
 * Wraps the brandshop_view_sub_category_layer_group layout, exposing only its RelativeLayout root;
 * no child views are looked up, so bind cannot fail on a missing id.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.brandshop.R;

public final class BrandshopViewSubCategoryLayerGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BrandshopViewSubCategoryLayerGroupBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandshopViewSubCategoryLayerGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandshopViewSubCategoryLayerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.brandshop_view_sub_category_layer_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandshopViewSubCategoryLayerGroupBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given view is not a RelativeLayout.
    return new BrandshopViewSubCategoryLayerGroupBinding((RelativeLayout) rootView);
  }
}
