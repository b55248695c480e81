/*
 * Binds the views of an option-list row so callers can fill in image, price, delivery, stock and
 * discount parts without their own lookups. inflate puts the layout's children into the caller's
 * parent and then binds that parent, so the parent serves as root. bind resolves sixteen required
 * children by id, each with a fixed view class. Construction happens only when every one is found;
 * otherwise a NullPointerException reports the first missing id. The fields are final and public,
 * so callers read the views directly and cannot swap them afterwards.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewItemLandingOptionListBinding implements ViewBinding {
  /**
   * Always the view bind was called with, which after inflate is the caller's parent rather than
   * anything declared in this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout discountInfoContainer;

  @NonNull
  public final View guideLineFromImage;

  @NonNull
  public final ImageView optionItemDeliveryBadge;

  @NonNull
  public final FlexboxLayout optionItemDeliveryContainer;

  @NonNull
  public final TextView optionItemDeliveryDescription;

  @NonNull
  public final TextView optionItemFinalPrice;

  @NonNull
  public final FlexboxLayout optionItemFinalPriceContainer;

  @NonNull
  public final TextView optionItemFinalPriceDeliveryFee;

  @NonNull
  public final TextView optionItemFinalPriceTitle;

  @NonNull
  public final TextView optionItemFinalUnitPrice;

  @NonNull
  public final ImageView optionItemImage;

  @NonNull
  public final ImageView optionItemPddDeliveryBadge;

  @NonNull
  public final TextView optionItemShippingFee;

  @NonNull
  public final TextView optionItemStockInfo;

  @NonNull
  public final TextView optionItemValueName;

  /**
   * Although this is a ConstraintLayout, it is found as a child of rootView, so it is not the
   * binding's root; getRoot still returns the parent given to inflate.
   */
  @NonNull
  public final ConstraintLayout productDetailOptionItemContainer;

  /**
   * Eight parameters are TextView, and three each are FlexboxLayout and ImageView, so argument
   * order must match field order exactly. Swapping two arguments of the same type compiles but
   * points the fields at the wrong views.
   */
  private ProductDetailViewItemLandingOptionListBinding(@NonNull View rootView,
      @NonNull FlexboxLayout discountInfoContainer, @NonNull View guideLineFromImage,
      @NonNull ImageView optionItemDeliveryBadge,
      @NonNull FlexboxLayout optionItemDeliveryContainer,
      @NonNull TextView optionItemDeliveryDescription, @NonNull TextView optionItemFinalPrice,
      @NonNull FlexboxLayout optionItemFinalPriceContainer,
      @NonNull TextView optionItemFinalPriceDeliveryFee,
      @NonNull TextView optionItemFinalPriceTitle, @NonNull TextView optionItemFinalUnitPrice,
      @NonNull ImageView optionItemImage, @NonNull ImageView optionItemPddDeliveryBadge,
      @NonNull TextView optionItemShippingFee, @NonNull TextView optionItemStockInfo,
      @NonNull TextView optionItemValueName,
      @NonNull ConstraintLayout productDetailOptionItemContainer) {
    this.rootView = rootView;
    this.discountInfoContainer = discountInfoContainer;
    this.guideLineFromImage = guideLineFromImage;
    this.optionItemDeliveryBadge = optionItemDeliveryBadge;
    this.optionItemDeliveryContainer = optionItemDeliveryContainer;
    this.optionItemDeliveryDescription = optionItemDeliveryDescription;
    this.optionItemFinalPrice = optionItemFinalPrice;
    this.optionItemFinalPriceContainer = optionItemFinalPriceContainer;
    this.optionItemFinalPriceDeliveryFee = optionItemFinalPriceDeliveryFee;
    this.optionItemFinalPriceTitle = optionItemFinalPriceTitle;
    this.optionItemFinalUnitPrice = optionItemFinalUnitPrice;
    this.optionItemImage = optionItemImage;
    this.optionItemPddDeliveryBadge = optionItemPddDeliveryBadge;
    this.optionItemShippingFee = optionItemShippingFee;
    this.optionItemStockInfo = optionItemStockInfo;
    this.optionItemValueName = optionItemValueName;
    this.productDetailOptionItemContainer = productDetailOptionItemContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemLandingOptionListBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails fast with the message
    // "parent" instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Giving a root without an attach flag makes the inflater add the inflated views to parent,
    // which is why the next line binds parent itself.
    inflater.inflate(R.layout.product_detail_view_item_landing_option_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemLandingOptionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Runs sixteen lookups in alphabetical order of id, from discount_info_container to
    // product_detail_option_item_container. A single miss skips all remaining lookups, so one
    // exception reports at most one absent view.
    missingId: {
      id = R.id.discount_info_container;
      // The generic lookup casts to the declared type, so an id that exists on a view of another
      // class throws ClassCastException here rather than being treated as missing.
      FlexboxLayout discountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoContainer == null) {
        break missingId;
      }

      id = R.id.guide_line_from_image;
      View guideLineFromImage = ViewBindings.findChildViewById(rootView, id);
      if (guideLineFromImage == null) {
        break missingId;
      }

      id = R.id.option_item_delivery_badge;
      ImageView optionItemDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (optionItemDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.option_item_delivery_container;
      FlexboxLayout optionItemDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionItemDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.option_item_delivery_description;
      TextView optionItemDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (optionItemDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.option_item_final_price;
      TextView optionItemFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionItemFinalPrice == null) {
        break missingId;
      }

      id = R.id.option_item_final_price_container;
      FlexboxLayout optionItemFinalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionItemFinalPriceContainer == null) {
        break missingId;
      }

      id = R.id.option_item_final_price_delivery_fee;
      TextView optionItemFinalPriceDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (optionItemFinalPriceDeliveryFee == null) {
        break missingId;
      }

      id = R.id.option_item_final_price_title;
      TextView optionItemFinalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionItemFinalPriceTitle == null) {
        break missingId;
      }

      id = R.id.option_item_final_unit_price;
      TextView optionItemFinalUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionItemFinalUnitPrice == null) {
        break missingId;
      }

      id = R.id.option_item_image;
      ImageView optionItemImage = ViewBindings.findChildViewById(rootView, id);
      if (optionItemImage == null) {
        break missingId;
      }

      id = R.id.option_item_pdd_delivery_badge;
      ImageView optionItemPddDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (optionItemPddDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.option_item_shipping_fee;
      TextView optionItemShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (optionItemShippingFee == null) {
        break missingId;
      }

      id = R.id.option_item_stock_info;
      TextView optionItemStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionItemStockInfo == null) {
        break missingId;
      }

      id = R.id.option_item_value_name;
      TextView optionItemValueName = ViewBindings.findChildViewById(rootView, id);
      if (optionItemValueName == null) {
        break missingId;
      }

      id = R.id.product_detail_option_item_container;
      // Only views below rootView are searched, so an id set on rootView itself would not satisfy
      // this lookup and would be reported as missing.
      ConstraintLayout productDetailOptionItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailOptionItemContainer == null) {
        break missingId;
      }

      // The arguments follow the same alphabetical order as the lookups, which matches the
      // constructor's parameter list one for one.
      return new ProductDetailViewItemLandingOptionListBinding(rootView, discountInfoContainer,
          guideLineFromImage, optionItemDeliveryBadge, optionItemDeliveryContainer,
          optionItemDeliveryDescription, optionItemFinalPrice, optionItemFinalPriceContainer,
          optionItemFinalPriceDeliveryFee, optionItemFinalPriceTitle, optionItemFinalUnitPrice,
          optionItemImage, optionItemPddDeliveryBadge, optionItemShippingFee, optionItemStockInfo,
          optionItemValueName, productDetailOptionItemContainer);
    }
    // For example, if only option_item_stock_info were absent, id would hold that id here and the
    // message would end in ":id/option_item_stock_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
