/*
 * Keeps a typed reference to the one FlexboxLayout in the top badge layout. bind finds it under a
 * given root by resource ID and throws if it is absent. inflate first attaches the layout to a
 * parent and then binds that parent, so the parent becomes the root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductUnitGroupTopBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  private ProductUnitGroupTopBadgeBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flexbox) {
    this.rootView = rootView;
    this.flexbox = flexbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupTopBadgeBinding bind(@NonNull View rootView) {

    int id;
    // A failed lookup breaks out of this labeled block to the shared error path below, where id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      return new ProductUnitGroupTopBadgeBinding((View) rootView, flexbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductUnitGroupTopBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_unit_group_top_badge, parent);
    return bind(parent);
  }
}
