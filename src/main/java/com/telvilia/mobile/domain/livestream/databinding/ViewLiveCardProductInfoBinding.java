/*
 * Binds a product-info layout to thirteen typed views: price, discount, unit and original-price
 * texts, sale-out and description texts, a star rating, a badge container, a delivery icon and
 * four FlexboxLayout groups. Unlike the other bindings here, there is no inflate method, so the
 * caller must already have the layout inflated and pass its root to bind. bind checks every id and
 * throws on the first one that is missing. As a result, each field of a returned binding refers to
 * a view that exists.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewLiveCardProductInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound from id sdui_badge.
   */
  @NonNull
  public final LegoContainerView badge;

  @NonNull
  public final FlexboxLayout couponBadge;

  /**
   * ImageView from id iv_deliver. It is distinct from deliveryIcon, which is a FlexboxLayout from
   * id fl_delivery_icon_flexbox despite the similar name.
   */
  @NonNull
  public final ImageView deliverIcon;

  /**
   * FlexboxLayout from id fl_delivery_icon_flexbox.
   */
  @NonNull
  public final FlexboxLayout deliveryIcon;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView originalPrice;

  /**
   * FlexboxLayout from id fl_price_discount_original.
   */
  @NonNull
  public final FlexboxLayout priceDiscountOriginal;

  /**
   * FlexboxLayout from id fl_price_unit_deliver.
   */
  @NonNull
  public final FlexboxLayout priceUnitDeliver;

  /**
   * Bound from id tv_sale_out.
   */
  @NonNull
  public final TextView saleOut;

  @NonNull
  public final TextView salePrice;

  /**
   * Bound from id star_rating_view.
   */
  @NonNull
  public final StarRating starRating;

  @NonNull
  public final TextView unitPrice;

  /**
   * Six TextView and four FlexboxLayout parameters sit side by side, so reordering arguments in
   * bind's call would compile and silently bind texts to the wrong fields; the order here is fixed
   * by the field list.
   */
  private ViewLiveCardProductInfoBinding(@NonNull View rootView,
      @NonNull LegoContainerView badge, @NonNull FlexboxLayout couponBadge,
      @NonNull ImageView deliverIcon, @NonNull FlexboxLayout deliveryIcon,
      @NonNull TextView describe, @NonNull TextView discountRate, @NonNull TextView originalPrice,
      @NonNull FlexboxLayout priceDiscountOriginal, @NonNull FlexboxLayout priceUnitDeliver,
      @NonNull TextView saleOut, @NonNull TextView salePrice, @NonNull StarRating starRating,
      @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.badge = badge;
    this.couponBadge = couponBadge;
    this.deliverIcon = deliverIcon;
    this.deliveryIcon = deliveryIcon;
    this.describe = describe;
    this.discountRate = discountRate;
    this.originalPrice = originalPrice;
    this.priceDiscountOriginal = priceDiscountOriginal;
    this.priceUnitDeliver = priceUnitDeliver;
    this.saleOut = saleOut;
    this.salePrice = salePrice;
    this.starRating = starRating;
    this.unitPrice = unitPrice;
  }

  /**
   * This is whatever view the caller passed to bind, since this class never inflates a layout
   * itself.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be an already-inflated view whose descendants carry all thirteen ids. A view
   * with no children finds none of them, so bind throws, reporting fl_coupon_badge.
   */
  @NonNull
  public static ViewLiveCardProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups go in alphabetical order of the id names, so when several views are missing the
    // message names the earliest of them in that order.
    missingId: {
      id = R.id.fl_coupon_badge;
      FlexboxLayout couponBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponBadge == null) {
        break missingId;
      }

      id = R.id.fl_delivery_icon_flexbox;
      FlexboxLayout deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.fl_price_discount_original;
      FlexboxLayout priceDiscountOriginal = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscountOriginal == null) {
        break missingId;
      }

      id = R.id.fl_price_unit_deliver;
      FlexboxLayout priceUnitDeliver = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitDeliver == null) {
        break missingId;
      }

      id = R.id.iv_deliver;
      ImageView deliverIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliverIcon == null) {
        break missingId;
      }

      id = R.id.sdui_badge;
      LegoContainerView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.star_rating_view;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.tv_discount_rate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_out;
      TextView saleOut = ViewBindings.findChildViewById(rootView, id);
      if (saleOut == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new ViewLiveCardProductInfoBinding(rootView, badge, couponBadge, deliverIcon,
          deliveryIcon, describe, discountRate, originalPrice, priceDiscountOriginal,
          priceUnitDeliver, saleOut, salePrice, starRating, unitPrice);
    }
    // getResourceName gives the package:type/entry form, such as a name ending in id/tv_unit_price
    // when that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
