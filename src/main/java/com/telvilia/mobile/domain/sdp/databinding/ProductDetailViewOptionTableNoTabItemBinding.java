/*
 * Binds the option table no-tab item layout, which has one required view, a bottom divider.
 * inflate adds the layout's views into the caller's container and binds that container, so the
 * container is the root. bind throws with the id's resource name if the divider is absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewOptionTableNoTabItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomDivider;

  private ProductDetailViewOptionTableNoTabItemBinding(@NonNull View rootView,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewOptionTableNoTabItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Because the NonNull annotation is not enforced at runtime, this check gives a clear error
    // naming parent when a null slips through.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views into parent, after which bind searches parent for the divider, so
    // getRoot later returns parent.
    inflater.inflate(R.layout.product_detail_view_option_table_no_tab_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewOptionTableNoTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new ProductDetailViewOptionTableNoTabItemBinding(rootView, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
