/*
 * Binds a product detail info block, a LinearLayout holding an item container and a bottom
 * Divider. inflate creates the block detached, adds it to parent when asked and binds its own
 * root. bind checks bottom_divider first and item_container second, and throws a
 * NullPointerException naming whichever is found absent first.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final LinearLayout itemContainer;

  private ProductDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull Divider bottomDivider,
      @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the block's root instead of the parent. addView then requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and another root type throws ClassCastException after
      // both lookups succeed.
      return new ProductDetailInfoBinding((LinearLayout) rootView, bottomDivider, itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
