/*
 * Binds the horizontal list variant of a recommended option item, which carries a subset of the
 * full item's views: delivery badge, name, final price in a flexbox and star rating. inflate puts
 * the layout's views into the given parent and binds that parent, so getRoot is the caller's
 * container. bind resolves five children in order and throws naming the first absent id.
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
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailItemRecommendOptionHorizontalListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final FlexboxLayout priceLayout;

  @NonNull
  public final StarRating starRatingView;

  /**
   * finalPrice and itemName are both TextView, so their argument positions can swap without a
   * compile error. The call in bind must keep this order.
   */
  private ProductDetailItemRecommendOptionHorizontalListBinding(@NonNull View rootView,
      @NonNull ImageView deliveryBadge, @NonNull TextView finalPrice, @NonNull TextView itemName,
      @NonNull FlexboxLayout priceLayout, @NonNull StarRating starRatingView) {
    this.rootView = rootView;
    this.deliveryBadge = deliveryBadge;
    this.finalPrice = finalPrice;
    this.itemName = itemName;
    this.priceLayout = priceLayout;
    this.starRatingView = starRatingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailItemRecommendOptionHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because parent is both the inflation target and the view that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_item_recommend_option_horizontal_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailItemRecommendOptionHorizontalListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. If star_rating_view alone is missing, the first four
    // succeed and the exception names star_rating_view.
    missingId: {
      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.price_layout;
      FlexboxLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.star_rating_view;
      StarRating starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      return new ProductDetailItemRecommendOptionHorizontalListBinding(rootView, deliveryBadge,
          finalPrice, itemName, priceLayout, starRatingView);
    }
    // Only reachable by break, so id here refers to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
