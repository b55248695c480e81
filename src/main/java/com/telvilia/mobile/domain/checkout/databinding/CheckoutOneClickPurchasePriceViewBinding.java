/*
 * Binds a price section whose views are inflated straight into a parent supplied by the caller, so
 * that parent becomes the binding's root. inflate rejects a null parent, adds the layout's views
 * into it and then runs bind on the parent. bind searches the parent's subtree for ten required
 * views and throws a NullPointerException naming the first ID it cannot find. The root is kept as
 * a plain View, so no cast is made and any ViewGroup can host the layout.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.checkout.R;

import java.util.Objects;

public final class CheckoutOneClickPurchasePriceViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout appliedDiscountLayout;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView deliveryDescription;

  @NonNull
  public final View detailPriceDivider;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final ImageView normalPriceBadge;

  @NonNull
  public final TextView normalPriceText;

  @NonNull
  public final LinearLayout paymentPriceLayout;

  @NonNull
  public final LinearLayout priceDetailLayout;

  @NonNull
  public final TextView titleText;

  private CheckoutOneClickPurchasePriceViewBinding(@NonNull View rootView,
      @NonNull LinearLayout appliedDiscountLayout, @NonNull ImageView deliveryBadge,
      @NonNull TextView deliveryDescription, @NonNull View detailPriceDivider,
      @NonNull TextView finalPrice, @NonNull ImageView normalPriceBadge,
      @NonNull TextView normalPriceText, @NonNull LinearLayout paymentPriceLayout,
      @NonNull LinearLayout priceDetailLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appliedDiscountLayout = appliedDiscountLayout;
    this.deliveryBadge = deliveryBadge;
    this.deliveryDescription = deliveryDescription;
    this.detailPriceDivider = detailPriceDivider;
    this.finalPrice = finalPrice;
    this.normalPriceBadge = normalPriceBadge;
    this.normalPriceText = normalPriceText;
    this.paymentPriceLayout = paymentPriceLayout;
    this.priceDetailLayout = priceDetailLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static CheckoutOneClickPurchasePriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before any
    // inflation starts.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the layout's views into parent
    // and returns parent, so the next call binds against parent rather than a separate inflated
    // root.
    inflater.inflate(R.layout.checkout_one_click_purchase_price_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutOneClickPurchasePriceViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.applied_discount_layout;
      LinearLayout appliedDiscountLayout = rootView.findViewById(id);
      if (appliedDiscountLayout == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = rootView.findViewById(id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.delivery_description;
      TextView deliveryDescription = rootView.findViewById(id);
      if (deliveryDescription == null) {
        break missingId;
      }

      id = R.id.detail_price_divider;
      // Typed as a plain View, so any view class carrying this ID satisfies the lookup.
      View detailPriceDivider = rootView.findViewById(id);
      if (detailPriceDivider == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = rootView.findViewById(id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.normal_price_badge;
      ImageView normalPriceBadge = rootView.findViewById(id);
      if (normalPriceBadge == null) {
        break missingId;
      }

      id = R.id.normal_price_text;
      TextView normalPriceText = rootView.findViewById(id);
      if (normalPriceText == null) {
        break missingId;
      }

      id = R.id.payment_price_layout;
      LinearLayout paymentPriceLayout = rootView.findViewById(id);
      if (paymentPriceLayout == null) {
        break missingId;
      }

      id = R.id.price_detail_layout;
      LinearLayout priceDetailLayout = rootView.findViewById(id);
      if (priceDetailLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All ten lookups succeeded; the view passed in is stored unchanged as the root.
      return new CheckoutOneClickPurchasePriceViewBinding(rootView, appliedDiscountLayout,
          deliveryBadge, deliveryDescription, detailPriceDivider, finalPrice, normalPriceBadge,
          normalPriceText, paymentPriceLayout, priceDetailLayout, titleText);
    }
    // For example, if only final_price is missing, the five lookups after it never run and this
    // reports the final_price resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
