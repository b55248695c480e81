/*
 * Binds the rlux_item_wish_product layout to ten typed child views. These are TextViews for
 * availability, out-of-stock info and title; ImageViews for the item and the delete control; a
 * ButtonComponentView for add-cart; and the brand, price, info and content layouts. The views are
 * inflated straight into a parent, which becomes the binding's root. bind looks up the ten IDs in
 * a fixed order and reports the first missing one in a NullPointerException. The private
 * constructor stores the views only when all of them are found.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.wish.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.google.android.flexbox.FlexboxLayout;

public final class RluxItemWishProductBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind, and is not tied to any single
   * layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView availabilityInfo;

  @NonNull
  public final FlexboxLayout brandInfoLayout;

  @NonNull
  public final ButtonComponentView btnAddCart;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView outOfStockInfo;

  @NonNull
  public final FlexboxLayout priceInfoLayout;

  @NonNull
  public final TextView title;

  /**
   * wishContentLayout is a LinearLayout here, while the item_wish_product_list binding expects a
   * ConstraintLayout under the same ID. Each binding therefore works only with its own layout.
   */
  @NonNull
  public final LinearLayout wishContentLayout;

  private RluxItemWishProductBinding(@NonNull View rootView, @NonNull TextView availabilityInfo,
      @NonNull FlexboxLayout brandInfoLayout, @NonNull ButtonComponentView btnAddCart,
      @NonNull ImageView btnDelete, @NonNull LinearLayout infoLayout,
      @NonNull ImageView itemImage, @NonNull TextView outOfStockInfo,
      @NonNull FlexboxLayout priceInfoLayout, @NonNull TextView title,
      @NonNull LinearLayout wishContentLayout) {
    this.rootView = rootView;
    this.availabilityInfo = availabilityInfo;
    this.brandInfoLayout = brandInfoLayout;
    this.btnAddCart = btnAddCart;
    this.btnDelete = btnDelete;
    this.infoLayout = infoLayout;
    this.itemImage = itemImage;
    this.outOfStockInfo = outOfStockInfo;
    this.priceInfoLayout = priceInfoLayout;
    this.title = title;
    this.wishContentLayout = wishContentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxItemWishProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is caught explicitly because @NonNull is only an annotation; the NullPointerException
    // carries the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the views to parent, so bind must
    // search parent.
    inflater.inflate(R.layout.rlux_item_wish_product, parent);
    return bind(parent);
  }

  @NonNull
  public static RluxItemWishProductBinding bind(@NonNull View rootView) {
    int id;
    // For example, if availability_info and brand_info_layout are present but btn_add_cart is not,
    // id equals R.id.btn_add_cart at the break and the message names it.
    missingId: {
      id = R.id.availability_info;
      TextView availabilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (availabilityInfo == null) {
        break missingId;
      }

      id = R.id.brand_info_layout;
      FlexboxLayout brandInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_cart;
      // A view with this ID but a different class raises ClassCastException here instead of the
      // missing-ID error.
      ButtonComponentView btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.out_of_stock_info;
      TextView outOfStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockInfo == null) {
        break missingId;
      }

      id = R.id.price_info_layout;
      FlexboxLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wish_content_layout;
      LinearLayout wishContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishContentLayout == null) {
        break missingId;
      }

      return new RluxItemWishProductBinding(rootView, availabilityInfo, brandInfoLayout, btnAddCart,
          btnDelete, infoLayout, itemImage, outOfStockInfo, priceInfoLayout, title, wishContentLayout);
    }
    // getResourceName turns the failed int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
