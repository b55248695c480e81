/*
 * Binds the four required child views of the product_detail_view_warehouse_other_options layout,
 * including a see-more button and a touch area, to public fields. inflate attaches the layout to a
 * caller-supplied parent and then binds that parent, and bind can also be called directly on an
 * existing view. Lookups run in a fixed order, and the first ID that is not found ends bind with a
 * NullPointerException naming it.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.TextButton;

public final class ProductDetailViewWarehouseOtherOptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextButton seeMore;

  @NonNull
  public final TextView title;

  @NonNull
  public final Divider topDivider;

  @NonNull
  public final FrameLayout touchArea;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private ProductDetailViewWarehouseOtherOptionsBinding(@NonNull View rootView,
      @NonNull TextButton seeMore, @NonNull TextView title, @NonNull Divider topDivider,
      @NonNull FrameLayout touchArea) {
    this.rootView = rootView;
    this.seeMore = seeMore;
    this.title = title;
    this.topDivider = topDivider;
    this.touchArea = touchArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewWarehouseOtherOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws with the message "parent" instead of letting a null parent reach the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so the following bind searches parent's children and the binding's root
    // is parent itself.
    inflater.inflate(R.layout.product_detail_view_warehouse_other_options, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewWarehouseOtherOptionsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Breaking out of this block skips the constructor call and leads straight to the error path
    // with id identifying the missing view.
    missingId: {
      id = R.id.see_more;
      TextButton seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.touch_area;
      FrameLayout touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      return new ProductDetailViewWarehouseOtherOptionsBinding(rootView, seeMore, title, topDivider,
          touchArea);
    }
    // For example, if see_more and title are found but top_divider is absent, id holds the
    // top_divider ID and the exception message ends in id/top_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
