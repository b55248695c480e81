/*
 * Binds the grid price layout of seller listings: a LinearLayout root with eighteen required child
 * views. These cover sale and unit price text, original price, discount rate, subscription price
 * and badges, out-of-stock text and badges, and a coupon prefix with its divider. Unlike the other
 * bindings it offers no inflate method, so callers must already hold an inflated root and pass it
 * to bind. bind looks up each child in a fixed order and either returns a binding holding all of
 * them or throws an exception naming the first id not found.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.seller.R;

public final class IncSellerGridPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id applied_coupon_sale_price_prefix, whose name differs from the field's;
   * searching the layout for the field name finds nothing.
   */
  @NonNull
  public final TextView appliedCouponSalePrefix;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available on the
   * divider without a cast.
   */
  @NonNull
  public final View appliedCouponSalePrefixDivider;

  @NonNull
  public final TextView coupangSalePriceInfo;

  @NonNull
  public final TextView coupangUnitPriceInfo;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView infoOriginalPrice;

  @NonNull
  public final LinearLayout layoutSubscribeInfo;

  @NonNull
  public final TextView outOfStockInfo;

  @NonNull
  public final ImageView outOfStockRocketDeliveryBadge;

  @NonNull
  public final ImageView outOfStockSubscriptionDeliveryBadge;

  @NonNull
  public final TextView outOfStockSubscriptionDeliveryDiscountRate;

  @NonNull
  public final LinearLayout priceInfoLayout;

  @NonNull
  public final TextView subscribeSalePrice;

  @NonNull
  public final ImageView subscribeSubscriptionBadge;

  @NonNull
  public final ImageView subscribeSubscriptionLargeBadge;

  @NonNull
  public final TextView subscriptionDiscountRate;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * must match the call at the end of bind. Many arguments share types such as TextView and
   * ImageView, so a swap would still compile and silently wire the wrong view.
   */
  private IncSellerGridPriceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appliedCouponSalePrefix,
      @NonNull View appliedCouponSalePrefixDivider, @NonNull TextView coupangSalePriceInfo,
      @NonNull TextView coupangUnitPriceInfo, @NonNull ImageView deliveryBadge,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountRate,
      @NonNull TextView infoOriginalPrice, @NonNull LinearLayout layoutSubscribeInfo,
      @NonNull TextView outOfStockInfo, @NonNull ImageView outOfStockRocketDeliveryBadge,
      @NonNull ImageView outOfStockSubscriptionDeliveryBadge,
      @NonNull TextView outOfStockSubscriptionDeliveryDiscountRate,
      @NonNull LinearLayout priceInfoLayout, @NonNull TextView subscribeSalePrice,
      @NonNull ImageView subscribeSubscriptionBadge,
      @NonNull ImageView subscribeSubscriptionLargeBadge,
      @NonNull TextView subscriptionDiscountRate) {
    this.rootView = rootView;
    this.appliedCouponSalePrefix = appliedCouponSalePrefix;
    this.appliedCouponSalePrefixDivider = appliedCouponSalePrefixDivider;
    this.coupangSalePriceInfo = coupangSalePriceInfo;
    this.coupangUnitPriceInfo = coupangUnitPriceInfo;
    this.deliveryBadge = deliveryBadge;
    this.discountLayout = discountLayout;
    this.discountRate = discountRate;
    this.infoOriginalPrice = infoOriginalPrice;
    this.layoutSubscribeInfo = layoutSubscribeInfo;
    this.outOfStockInfo = outOfStockInfo;
    this.outOfStockRocketDeliveryBadge = outOfStockRocketDeliveryBadge;
    this.outOfStockSubscriptionDeliveryBadge = outOfStockSubscriptionDeliveryBadge;
    this.outOfStockSubscriptionDeliveryDiscountRate = outOfStockSubscriptionDeliveryDiscountRate;
    this.priceInfoLayout = priceInfoLayout;
    this.subscribeSalePrice = subscribeSalePrice;
    this.subscribeSubscriptionBadge = subscribeSubscriptionBadge;
    this.subscribeSubscriptionLargeBadge = subscribeSubscriptionLargeBadge;
    this.subscriptionDiscountRate = subscriptionDiscountRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only way in; the caller supplies an inflated root that must be a LinearLayout, or the
   * final cast throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static IncSellerGridPriceLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // id tracks the lookup in progress, and each null result breaks with id still set to the
      // failing view so the exception can name it. For example, if delivery_badge is absent, the
      // first four lookups succeed and the message names delivery_badge.
      id = R.id.applied_coupon_sale_price_prefix;
      TextView appliedCouponSalePrefix = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponSalePrefix == null) {
        break missingId;
      }

      // Like the prefix above, this id includes sale_price, which the field name drops.
      id = R.id.applied_coupon_sale_price_prefix_divider;
      View appliedCouponSalePrefixDivider = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponSalePrefixDivider == null) {
        break missingId;
      }

      id = R.id.coupang_sale_price_info;
      TextView coupangSalePriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (coupangSalePriceInfo == null) {
        break missingId;
      }

      id = R.id.coupang_unit_price_info;
      TextView coupangUnitPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (coupangUnitPriceInfo == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_rate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.info_original_price;
      TextView infoOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (infoOriginalPrice == null) {
        break missingId;
      }

      id = R.id.layout_subscribe_info;
      LinearLayout layoutSubscribeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribeInfo == null) {
        break missingId;
      }

      id = R.id.out_of_stock_info;
      TextView outOfStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockInfo == null) {
        break missingId;
      }

      // The three out-of-stock views below are required like all the others; a layout variant
      // lacking any of them makes bind throw even if the price views are present.
      id = R.id.out_of_stock_rocket_delivery_badge;
      ImageView outOfStockRocketDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockRocketDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.out_of_stock_subscription_delivery_badge;
      ImageView outOfStockSubscriptionDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockSubscriptionDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.out_of_stock_subscription_delivery_discount_rate;
      TextView outOfStockSubscriptionDeliveryDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockSubscriptionDeliveryDiscountRate == null) {
        break missingId;
      }

      id = R.id.price_info_layout;
      LinearLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_sale_price;
      TextView subscribeSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSalePrice == null) {
        break missingId;
      }

      id = R.id.subscribe_subscription_badge;
      ImageView subscribeSubscriptionBadge = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubscriptionBadge == null) {
        break missingId;
      }

      id = R.id.subscribe_subscription_large_badge;
      ImageView subscribeSubscriptionLargeBadge = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubscriptionLargeBadge == null) {
        break missingId;
      }

      id = R.id.subscription_discount_rate;
      TextView subscriptionDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDiscountRate == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, leaving the root cast as the one
      // remaining way to fail.
      return new IncSellerGridPriceLayoutBinding((LinearLayout) rootView,
          appliedCouponSalePrefix, appliedCouponSalePrefixDivider, coupangSalePriceInfo,
          coupangUnitPriceInfo, deliveryBadge, discountLayout, discountRate, infoOriginalPrice,
          layoutSubscribeInfo, outOfStockInfo, outOfStockRocketDeliveryBadge,
          outOfStockSubscriptionDeliveryBadge, outOfStockSubscriptionDeliveryDiscountRate,
          priceInfoLayout, subscribeSalePrice, subscribeSubscriptionBadge,
          subscribeSubscriptionLargeBadge, subscriptionDiscountRate);
    }
    // getResourceName turns the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
