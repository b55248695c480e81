/*
 * Binds four required views: a price-prefix TextView, a badge ImageView, a Tag and a promotion
 * TextView. inflate merges the layout into parent and binds there. bind looks the views up in
 * declaration order and returns only when all four are present; otherwise it throws with the name
 * of the first missing id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class ProductUnitGroupSnsViewHardCodingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView subscribeSalePricePrefix;

  @NonNull
  public final ImageView subscribeSubscriptionBadge;

  /**
   * findChildViewById is generic, so if the view found under subscription_discount_rate is not a
   * Tag, the assignment in bind fails with ClassCastException rather than yielding null.
   */
  @NonNull
  public final Tag subscriptionDiscountRate;

  @NonNull
  public final TextView subscriptionPromotionText;

  private ProductUnitGroupSnsViewHardCodingBinding(@NonNull View rootView,
      @NonNull TextView subscribeSalePricePrefix, @NonNull ImageView subscribeSubscriptionBadge,
      @NonNull Tag subscriptionDiscountRate, @NonNull TextView subscriptionPromotionText) {
    this.rootView = rootView;
    this.subscribeSalePricePrefix = subscribeSalePricePrefix;
    this.subscribeSubscriptionBadge = subscribeSubscriptionBadge;
    this.subscriptionDiscountRate = subscriptionDiscountRate;
    this.subscriptionPromotionText = subscriptionPromotionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupSnsViewHardCodingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent is reported with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_unit_group_sns_view_hard_coding, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitGroupSnsViewHardCodingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subscribe_sale_price_prefix;
      TextView subscribeSalePricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSalePricePrefix == null) {
        break missingId;
      }

      id = R.id.subscribe_subscription_badge;
      ImageView subscribeSubscriptionBadge = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubscriptionBadge == null) {
        break missingId;
      }

      id = R.id.subscription_discount_rate;
      Tag subscriptionDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDiscountRate == null) {
        break missingId;
      }

      id = R.id.subscription_promotion_text;
      TextView subscriptionPromotionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPromotionText == null) {
        break missingId;
      }

      // subscribeSalePricePrefix and subscriptionPromotionText are both TextViews, so passing them
      // out of constructor order would compile but bind each field to the other view.
      return new ProductUnitGroupSnsViewHardCodingBinding(rootView, subscribeSalePricePrefix,
          subscribeSubscriptionBadge, subscriptionDiscountRate, subscriptionPromotionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
