/*
 * Gives typed access to the four required children of the
 * product_detail_view_item_bundle_discount_widget layout: two flexbox containers, a divider and a
 * LegoContainerView. inflate adds that layout's views straight into the caller's parent and binds
 * the parent. bind can also be called on any view that already contains those IDs. Lookups run in
 * a fixed order and stop at the first absent ID, so a returned instance never holds a null field
 * and getRoot is the bound view.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewItemBundleDiscountWidgetBinding implements ViewBinding {
  private final @NonNull View rootView;

  public final @NonNull FlexboxLayout content;

  public final @NonNull Divider divider;

  public final @NonNull FlexboxLayout header;

  public final @NonNull LegoContainerView sduiContainer;

  private ProductDetailViewItemBundleDiscountWidgetBinding(@NonNull View rootView,
      @NonNull FlexboxLayout content, @NonNull Divider divider, @NonNull FlexboxLayout header,
      @NonNull LegoContainerView sduiContainer) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.header = header;
    this.sduiContainer = sduiContainer;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemBundleDiscountWidgetBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the lookup that failed. Because lookups stop at the
    // first gap, a layout missing both header and sduiContainer reports only header.
    missingId: {
      id = R.id.content;
      FlexboxLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      FlexboxLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sdui_container;
      LegoContainerView sduiContainer = ViewBindings.findChildViewById(rootView, id);
      if (sduiContainer == null) {
        break missingId;
      }

      return new ProductDetailViewItemBundleDiscountWidgetBinding(rootView, content, divider, header,
          sduiContainer);
    }
    // The exception message gives the resource name of the missing ID. It does not give its raw
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewItemBundleDiscountWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent becomes the binding's root as well as the inflation target, so a null parent is
    // rejected before either step.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater is passed only the layout and parent, with no attach flag. The new views end up
    // under parent, which is why bind is given parent instead of a returned view.
    inflater.inflate(R.layout.product_detail_view_item_bundle_discount_widget, parent);
    return bind(parent);
  }
}
