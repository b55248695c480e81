/*
 * Binds the subscription base-info layout, which holds twenty required children: fourteen text
 * views, three FlexboxLayout containers, two image views and a QuantityPicker. inflate adds the
 * layout's children into the caller's parent and binds that parent, so getRoot returns the parent.
 * bind resolves the twenty IDs in a fixed order and throws on the first absent one, so the
 * constructor only ever receives a full set of non-null views. The fields are public and final, so
 * callers can change the state of these views but cannot replace them.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewSubscribeBaseinfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView deliveryCompany;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView finalPrice;

  /**
   * Looked up by its own ID, separately from the text views that share its name stem; bind does
   * not check that those text views sit inside this container.
   */
  @NonNull
  public final FlexboxLayout finalPriceContainer;

  @NonNull
  public final TextView finalPriceDescription;

  @NonNull
  public final TextView finalPriceTitle;

  @NonNull
  public final TextView finalUnitPrice;

  @NonNull
  public final TextView optionName;

  /**
   * Looked up at R.id.origin_price_container, while the text view below uses R.id.original_price;
   * renaming either ID in the layout requires changing its own lookup in bind.
   */
  @NonNull
  public final FlexboxLayout originPriceContainer;

  @NonNull
  public final TextView originalPrice;

  /**
   * QuantityPicker is a project component, so a view of another type at quantity_picker makes bind
   * fail with ClassCastException instead of the missing-ID message.
   */
  @NonNull
  public final QuantityPicker quantityPicker;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final FlexboxLayout salePriceContainer;

  @NonNull
  public final TextView salePriceDeliveryDescription;

  @NonNull
  public final ImageView salePriceInfoIcon;

  @NonNull
  public final TextView salePriceTitle;

  @NonNull
  public final TextView saleUnitPrice;

  @NonNull
  public final TextView subscribeBenefit;

  @NonNull
  public final TextView subscribeDiscount;

  /**
   * Private, so instances come only from bind and every field has passed its null check before
   * this runs.
   */
  private ProductDetailViewSubscribeBaseinfoBinding(@NonNull View rootView,
      @NonNull ImageView deliveryBadge, @NonNull TextView deliveryCompany,
      @NonNull TextView discountRate, @NonNull TextView finalPrice,
      @NonNull FlexboxLayout finalPriceContainer, @NonNull TextView finalPriceDescription,
      @NonNull TextView finalPriceTitle, @NonNull TextView finalUnitPrice,
      @NonNull TextView optionName, @NonNull FlexboxLayout originPriceContainer,
      @NonNull TextView originalPrice, @NonNull QuantityPicker quantityPicker,
      @NonNull TextView salePrice, @NonNull FlexboxLayout salePriceContainer,
      @NonNull TextView salePriceDeliveryDescription, @NonNull ImageView salePriceInfoIcon,
      @NonNull TextView salePriceTitle, @NonNull TextView saleUnitPrice,
      @NonNull TextView subscribeBenefit, @NonNull TextView subscribeDiscount) {
    this.rootView = rootView;
    this.deliveryBadge = deliveryBadge;
    this.deliveryCompany = deliveryCompany;
    this.discountRate = discountRate;
    this.finalPrice = finalPrice;
    this.finalPriceContainer = finalPriceContainer;
    this.finalPriceDescription = finalPriceDescription;
    this.finalPriceTitle = finalPriceTitle;
    this.finalUnitPrice = finalUnitPrice;
    this.optionName = optionName;
    this.originPriceContainer = originPriceContainer;
    this.originalPrice = originalPrice;
    this.quantityPicker = quantityPicker;
    this.salePrice = salePrice;
    this.salePriceContainer = salePriceContainer;
    this.salePriceDeliveryDescription = salePriceDeliveryDescription;
    this.salePriceInfoIcon = salePriceInfoIcon;
    this.salePriceTitle = salePriceTitle;
    this.saleUnitPrice = saleUnitPrice;
    this.subscribeBenefit = subscribeBenefit;
    this.subscribeDiscount = subscribeDiscount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewSubscribeBaseinfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported below.
    int id;
    missingId: {
      // Lookups run in field-declaration order, so when several IDs are absent only the first one
      // in this order is reported; for example, if discount_rate and sale_price are both absent,
      // the exception names discount_rate.
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, R.id.delivery_badge);
      if (deliveryBadge == null) {
        id = R.id.delivery_badge;
        break missingId;
      }

      TextView deliveryCompany = ViewBindings.findChildViewById(rootView, R.id.delivery_company);
      if (deliveryCompany == null) {
        id = R.id.delivery_company;
        break missingId;
      }

      TextView discountRate = ViewBindings.findChildViewById(rootView, R.id.discount_rate);
      if (discountRate == null) {
        id = R.id.discount_rate;
        break missingId;
      }

      TextView finalPrice = ViewBindings.findChildViewById(rootView, R.id.final_price);
      if (finalPrice == null) {
        id = R.id.final_price;
        break missingId;
      }

      FlexboxLayout finalPriceContainer = ViewBindings.findChildViewById(rootView, R.id.final_price_container);
      if (finalPriceContainer == null) {
        id = R.id.final_price_container;
        break missingId;
      }

      TextView finalPriceDescription = ViewBindings.findChildViewById(rootView, R.id.final_price_description);
      if (finalPriceDescription == null) {
        id = R.id.final_price_description;
        break missingId;
      }

      TextView finalPriceTitle = ViewBindings.findChildViewById(rootView, R.id.final_price_title);
      if (finalPriceTitle == null) {
        id = R.id.final_price_title;
        break missingId;
      }

      TextView finalUnitPrice = ViewBindings.findChildViewById(rootView, R.id.final_unit_price);
      if (finalUnitPrice == null) {
        id = R.id.final_unit_price;
        break missingId;
      }

      TextView optionName = ViewBindings.findChildViewById(rootView, R.id.option_name);
      if (optionName == null) {
        id = R.id.option_name;
        break missingId;
      }

      FlexboxLayout originPriceContainer = ViewBindings.findChildViewById(rootView, R.id.origin_price_container);
      if (originPriceContainer == null) {
        id = R.id.origin_price_container;
        break missingId;
      }

      TextView originalPrice = ViewBindings.findChildViewById(rootView, R.id.original_price);
      if (originalPrice == null) {
        id = R.id.original_price;
        break missingId;
      }

      // The type is inferred from the variable; if the view at this ID is not a QuantityPicker the
      // cast throws here rather than returning null.
      QuantityPicker quantityPicker = ViewBindings.findChildViewById(rootView, R.id.quantity_picker);
      if (quantityPicker == null) {
        id = R.id.quantity_picker;
        break missingId;
      }

      TextView salePrice = ViewBindings.findChildViewById(rootView, R.id.sale_price);
      if (salePrice == null) {
        id = R.id.sale_price;
        break missingId;
      }

      FlexboxLayout salePriceContainer = ViewBindings.findChildViewById(rootView, R.id.sale_price_container);
      if (salePriceContainer == null) {
        id = R.id.sale_price_container;
        break missingId;
      }

      TextView salePriceDeliveryDescription = ViewBindings.findChildViewById(rootView, R.id.sale_price_delivery_description);
      if (salePriceDeliveryDescription == null) {
        id = R.id.sale_price_delivery_description;
        break missingId;
      }

      ImageView salePriceInfoIcon = ViewBindings.findChildViewById(rootView, R.id.sale_price_info_icon);
      if (salePriceInfoIcon == null) {
        id = R.id.sale_price_info_icon;
        break missingId;
      }

      TextView salePriceTitle = ViewBindings.findChildViewById(rootView, R.id.sale_price_title);
      if (salePriceTitle == null) {
        id = R.id.sale_price_title;
        break missingId;
      }

      TextView saleUnitPrice = ViewBindings.findChildViewById(rootView, R.id.sale_unit_price);
      if (saleUnitPrice == null) {
        id = R.id.sale_unit_price;
        break missingId;
      }

      TextView subscribeBenefit = ViewBindings.findChildViewById(rootView, R.id.subscribe_benefit);
      if (subscribeBenefit == null) {
        id = R.id.subscribe_benefit;
        break missingId;
      }

      TextView subscribeDiscount = ViewBindings.findChildViewById(rootView, R.id.subscribe_discount);
      if (subscribeDiscount == null) {
        id = R.id.subscribe_discount;
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; with fourteen TextView
      // parameters, two swapped text views would still compile and silently bind to the wrong
      // fields.
      return new ProductDetailViewSubscribeBaseinfoBinding((View) rootView, deliveryBadge,
          deliveryCompany, discountRate, finalPrice, finalPriceContainer, finalPriceDescription,
          finalPriceTitle, finalUnitPrice, optionName, originPriceContainer, originalPrice,
          quantityPicker, salePrice, salePriceContainer, salePriceDeliveryDescription,
          salePriceInfoIcon, salePriceTitle, saleUnitPrice, subscribeBenefit, subscribeDiscount);
    }
    // Only reached through a break, so id holds the first absent ID and its resource name forms
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewSubscribeBaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at runtime, so this explicit check rejects it before the
    // inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated children are attached to it, so the bind that follows
    // searches the parent, which also becomes the root.
    inflater.inflate(R.layout.product_detail_view_subscribe_baseinfo, parent);
    return bind(parent);
  }
}
