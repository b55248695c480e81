/*
 * Binds the grid hot-trend item layout: a ConstraintLayout root with nineteen required child
 * views. inflate builds the tree without letting the inflater attach it, optionally adds it to the
 * parent by hand, and hands the root to bind. bind resolves each child by id in a fixed order and
 * constructs the instance only when every one is found. Callers read the public final fields, and
 * a layout missing an id fails in bind with a NullPointerException carrying the resource name of
 * the first missing child.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;

public final class ItemGridHotTrendLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout the
   * layout inflated to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView adLayoutIcon;

  @NonNull
  public final TextView appliedCouponSalePricePrefix;

  @NonNull
  public final TextView bestBadge;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView discountRate;

  /**
   * Declared as plain View, so whatever widget the layout puts under the divider id satisfies it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView infoSalesPrice;

  @NonNull
  public final TextView infoSalesPricePostfix;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView originalPricePostfix;

  @NonNull
  public final TextView outOfStockInfo;

  @NonNull
  public final TextView rankingScore;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final LinearLayout ratingStarView;

  /**
   * The only child typed as a class from this module's widget package rather than a framework
   * widget.
   */
  @NonNull
  public final LegoContainerView sduiBadge;

  /**
   * Parameters follow alphabetical field order, and many share the type TextView, so swapping two
   * of them still compiles but wires the wrong views. Keep this list, the assignments and the call
   * in bind in the same order.
   */
  private ItemGridHotTrendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ImageView adLayoutIcon,
      @NonNull TextView appliedCouponSalePricePrefix, @NonNull TextView bestBadge,
      @NonNull ImageView deliveryBadge, @NonNull TextView discountRate, @NonNull View divider,
      @NonNull TextView infoSalesPrice, @NonNull TextView infoSalesPricePostfix,
      @NonNull TextView infoTitle, @NonNull ImageView itemImage,
      @NonNull LinearLayout layoutRating, @NonNull TextView originalPrice,
      @NonNull TextView originalPricePostfix, @NonNull TextView outOfStockInfo,
      @NonNull TextView rankingScore, @NonNull TextView ratingCount,
      @NonNull LinearLayout ratingStarView, @NonNull LegoContainerView sduiBadge) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutIcon = adLayoutIcon;
    this.appliedCouponSalePricePrefix = appliedCouponSalePricePrefix;
    this.bestBadge = bestBadge;
    this.deliveryBadge = deliveryBadge;
    this.discountRate = discountRate;
    this.divider = divider;
    this.infoSalesPrice = infoSalesPrice;
    this.infoSalesPricePostfix = infoSalesPricePostfix;
    this.infoTitle = infoTitle;
    this.itemImage = itemImage;
    this.layoutRating = layoutRating;
    this.originalPrice = originalPrice;
    this.originalPricePostfix = originalPricePostfix;
    this.outOfStockInfo = outOfStockInfo;
    this.rankingScore = rankingScore;
    this.ratingCount = ratingCount;
    this.ratingStarView = ratingStarView;
    this.sduiBadge = sduiBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridHotTrendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root that bind expects;
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_grid_hot_trend_layout, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a bind failure leaves the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemGridHotTrendLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its id for the error message.
    int id;
    // Lookups run in alphabetical id order, and each failure breaks out with id left as it was, so
    // the error names the earliest missing view. With both ranking_score and sdui_badge absent,
    // the message reports ranking_score only.
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException at this assignment, not with the missing-id error below.
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_layout_icon;
      ImageView adLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutIcon == null) {
        break missingId;
      }

      id = R.id.applied_coupon_sale_price_prefix;
      TextView appliedCouponSalePricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponSalePricePrefix == null) {
        break missingId;
      }

      id = R.id.best_badge;
      TextView bestBadge = ViewBindings.findChildViewById(rootView, id);
      if (bestBadge == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.discount_rate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_sales_price;
      TextView infoSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (infoSalesPrice == null) {
        break missingId;
      }

      id = R.id.info_sales_price_postfix;
      TextView infoSalesPricePostfix = ViewBindings.findChildViewById(rootView, id);
      if (infoSalesPricePostfix == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.original_price_postfix;
      TextView originalPricePostfix = ViewBindings.findChildViewById(rootView, id);
      if (originalPricePostfix == null) {
        break missingId;
      }

      id = R.id.out_of_stock_info;
      TextView outOfStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockInfo == null) {
        break missingId;
      }

      id = R.id.ranking_score;
      TextView rankingScore = ViewBindings.findChildViewById(rootView, id);
      if (rankingScore == null) {
        break missingId;
      }

      id = R.id.rating_count;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.rating_star_view;
      LinearLayout ratingStarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarView == null) {
        break missingId;
      }

      id = R.id.sdui_badge;
      LegoContainerView sduiBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiBadge == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGridHotTrendLayoutBinding((ConstraintLayout) rootView, adLayout, adLayoutIcon,
          appliedCouponSalePricePrefix, bestBadge, deliveryBadge, discountRate, divider,
          infoSalesPrice, infoSalesPricePostfix, infoTitle, itemImage, layoutRating, originalPrice,
          originalPricePostfix, outOfStockInfo, rankingScore, ratingCount, ratingStarView,
          sduiBadge);
    }
    // Converts the numeric id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
