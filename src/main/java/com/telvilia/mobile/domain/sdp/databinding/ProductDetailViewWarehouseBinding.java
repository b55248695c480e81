/*
 * Binds five required child views of the product_detail_view_warehouse layout to public fields.
 * Four of them are custom widget classes and one is a plain View. inflate attaches the layout to a
 * given parent and binds that parent, while bind works on any existing view, so both paths run the
 * same ordered ID lookups. A binding is created only when all five views are present. Otherwise
 * the first absent ID, in lookup order, is reported in a NullPointerException.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.WarehouseUsedItemInfoView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.buybox.OtherSellerBuyBoxView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem.OtherOptionsView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem.UsedItemView;

public final class ProductDetailViewWarehouseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OtherSellerBuyBoxView buyBoxView;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies the lookup, but the ID
   * must still be present or bind throws.
   */
  @NonNull
  public final View ghostLoggingDummyView;

  @NonNull
  public final OtherOptionsView otherOptionsView;

  @NonNull
  public final WarehouseUsedItemInfoView usedItem;

  @NonNull
  public final UsedItemView usedItemView;

  /**
   * Reachable only from bind, which passes each view after confirming it is non-null.
   */
  private ProductDetailViewWarehouseBinding(@NonNull View rootView,
      @NonNull OtherSellerBuyBoxView buyBoxView, @NonNull View ghostLoggingDummyView,
      @NonNull OtherOptionsView otherOptionsView, @NonNull WarehouseUsedItemInfoView usedItem,
      @NonNull UsedItemView usedItemView) {
    this.rootView = rootView;
    this.buyBoxView = buyBoxView;
    this.ghostLoggingDummyView = ghostLoggingDummyView;
    this.otherOptionsView = otherOptionsView;
    this.usedItem = usedItem;
    this.usedItemView = usedItemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because the annotation alone would not stop it at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_warehouse, parent);
    // Binding the parent means getRoot returns the caller's container rather than a separate
    // inflated view.
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewWarehouseBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // The labeled block lets each lookup exit early with id still holding the failing ID, so the
    // code after the block knows what to report.
    missingId: {
      id = R.id.buy_box_view;
      OtherSellerBuyBoxView buyBoxView = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxView == null) {
        break missingId;
      }

      id = R.id.ghost_logging_dummy_view;
      View ghostLoggingDummyView = ViewBindings.findChildViewById(rootView, id);
      if (ghostLoggingDummyView == null) {
        break missingId;
      }

      id = R.id.other_options_view;
      OtherOptionsView otherOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsView == null) {
        break missingId;
      }

      id = R.id.used_item;
      WarehouseUsedItemInfoView usedItem = ViewBindings.findChildViewById(rootView, id);
      if (usedItem == null) {
        break missingId;
      }

      id = R.id.used_item_view;
      // The last of the five checks; reaching the return below means all five lookups produced
      // non-null views.
      UsedItemView usedItemView = ViewBindings.findChildViewById(rootView, id);
      if (usedItemView == null) {
        break missingId;
      }

      return new ProductDetailViewWarehouseBinding(rootView, buyBoxView, ghostLoggingDummyView,
          otherOptionsView, usedItem, usedItemView);
    }
    // If, say, buy_box_view and ghost_logging_dummy_view are found but other_options_view is not,
    // the message names other_options_view, and the two later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
