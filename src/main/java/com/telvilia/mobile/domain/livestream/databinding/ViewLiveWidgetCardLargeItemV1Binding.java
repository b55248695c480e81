/*
 * Holds direct references to the views of the large live-widget card so callers can reach each
 * child without searching the tree again. Instances come only from bind. It walks the given root
 * once, resolves twenty-five child ids in a fixed order and hands every found view to the private
 * constructor. inflate first adds the layout to a parent and then binds that parent. The first id
 * that cannot be found stops binding with an exception naming that resource, so a returned binding
 * always carries the full set of views.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

public final class ViewLiveWidgetCardLargeItemV1Binding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; after inflate this is the caller's parent
   * container, not a view from the card layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout badgeLayout;

  /**
   * A ConstraintLayout Barrier is a helper view rather than visible content, but bind requires it
   * like every other view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierDiscountPrice;

  @NonNull
  public final FlexboxLayout flRatingBar;

  @NonNull
  public final ImageView ivDeliver;

  @NonNull
  public final ImageView ivLiveLogo;

  @NonNull
  public final ImageView ivLiveStrip;

  @NonNull
  public final ImageView ivRecommendTag;

  @NonNull
  public final LinearLayout llTopBadgeContainer;

  @NonNull
  public final StarRating ratingView;

  @NonNull
  public final RoundedImageView rivLiveCover;

  @NonNull
  public final RoundedImageView rivProduct;

  @NonNull
  public final TextView tvBatchId;

  @NonNull
  public final TextView tvCouponTips;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvLiveCountdown;

  @NonNull
  public final TextView tvLiveStrip;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvMoreProduct;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final View vCoverMask;

  @NonNull
  public final View vCoverMaskBottom;

  /**
   * Private, so bind is the only way to build an instance; it checks nothing itself and relies on
   * bind having rejected every null before calling it.
   */
  private ViewLiveWidgetCardLargeItemV1Binding(@NonNull View rootView,
      @NonNull FlexboxLayout badgeLayout, @NonNull Barrier barrierDiscountPrice,
      @NonNull FlexboxLayout flRatingBar, @NonNull ImageView ivDeliver,
      @NonNull ImageView ivLiveLogo, @NonNull ImageView ivLiveStrip,
      @NonNull ImageView ivRecommendTag, @NonNull LinearLayout llTopBadgeContainer,
      @NonNull StarRating ratingView, @NonNull RoundedImageView rivLiveCover,
      @NonNull RoundedImageView rivProduct, @NonNull TextView tvBatchId,
      @NonNull TextView tvCouponTips, @NonNull TextView tvDiscountRate,
      @NonNull TextView tvLiveCountdown, @NonNull TextView tvLiveStrip,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvMoreProduct,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPlayDuration,
      @NonNull TextView tvProductTitle, @NonNull TextView tvRatingCount,
      @NonNull TextView tvSalePrice, @NonNull View vCoverMask, @NonNull View vCoverMaskBottom) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.barrierDiscountPrice = barrierDiscountPrice;
    this.flRatingBar = flRatingBar;
    this.ivDeliver = ivDeliver;
    this.ivLiveLogo = ivLiveLogo;
    this.ivLiveStrip = ivLiveStrip;
    this.ivRecommendTag = ivRecommendTag;
    this.llTopBadgeContainer = llTopBadgeContainer;
    this.ratingView = ratingView;
    this.rivLiveCover = rivLiveCover;
    this.rivProduct = rivProduct;
    this.tvBatchId = tvBatchId;
    this.tvCouponTips = tvCouponTips;
    this.tvDiscountRate = tvDiscountRate;
    this.tvLiveCountdown = tvLiveCountdown;
    this.tvLiveStrip = tvLiveStrip;
    this.tvLiveTitle = tvLiveTitle;
    this.tvMoreProduct = tvMoreProduct;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPlayDuration = tvPlayDuration;
    this.tvProductTitle = tvProductTitle;
    this.tvRatingCount = tvRatingCount;
    this.tvSalePrice = tvSalePrice;
    this.vCoverMask = vCoverMask;
    this.vCoverMaskBottom = vCoverMaskBottom;
  }

  /**
   * Gives back the stored root unchanged; for a binding made by inflate that is the parent, so
   * code that expects the card's own top view must not rely on this.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and its descendants, so rootView may be the card's own top view
   * or any ancestor that contains it. Each result is cast, so a view with the right id but the
   * wrong class fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ViewLiveWidgetCardLargeItemV1Binding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds exactly the id of the view that was not
    // found.
    int id;
    // Every null check breaks out of this labeled block and skips the return. Lookups stop at the
    // first missing id, so if both tv_batch_id and tv_sale_price are absent, only tv_batch_id is
    // reported.
    missingId: {
      id = R.id.badge_layout;
      FlexboxLayout badgeLayout = (FlexboxLayout) rootView.findViewById(id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.barrier_discount_price;
      Barrier barrierDiscountPrice = (Barrier) rootView.findViewById(id);
      if (barrierDiscountPrice == null) {
        break missingId;
      }

      id = R.id.fl_ratingbar;
      FlexboxLayout flRatingBar = (FlexboxLayout) rootView.findViewById(id);
      if (flRatingBar == null) {
        break missingId;
      }

      id = R.id.iv_deliver;
      ImageView ivDeliver = (ImageView) rootView.findViewById(id);
      if (ivDeliver == null) {
        break missingId;
      }

      id = R.id.iv_live_logo;
      ImageView ivLiveLogo = (ImageView) rootView.findViewById(id);
      if (ivLiveLogo == null) {
        break missingId;
      }

      id = R.id.iv_live_strip;
      ImageView ivLiveStrip = (ImageView) rootView.findViewById(id);
      if (ivLiveStrip == null) {
        break missingId;
      }

      id = R.id.iv_recommend_tag;
      ImageView ivRecommendTag = (ImageView) rootView.findViewById(id);
      if (ivRecommendTag == null) {
        break missingId;
      }

      id = R.id.ll_top_badge_container;
      LinearLayout llTopBadgeContainer = (LinearLayout) rootView.findViewById(id);
      if (llTopBadgeContainer == null) {
        break missingId;
      }

      id = R.id.rating_view;
      StarRating ratingView = (StarRating) rootView.findViewById(id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.riv_live_cover;
      RoundedImageView rivLiveCover = (RoundedImageView) rootView.findViewById(id);
      if (rivLiveCover == null) {
        break missingId;
      }

      id = R.id.riv_product;
      RoundedImageView rivProduct = (RoundedImageView) rootView.findViewById(id);
      if (rivProduct == null) {
        break missingId;
      }

      id = R.id.tv_batch_id;
      TextView tvBatchId = (TextView) rootView.findViewById(id);
      if (tvBatchId == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tips;
      TextView tvCouponTips = (TextView) rootView.findViewById(id);
      if (tvCouponTips == null) {
        break missingId;
      }

      id = R.id.tv_discount_rate;
      TextView tvDiscountRate = (TextView) rootView.findViewById(id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tv_live_countdown;
      TextView tvLiveCountdown = (TextView) rootView.findViewById(id);
      if (tvLiveCountdown == null) {
        break missingId;
      }

      id = R.id.tv_live_strip;
      TextView tvLiveStrip = (TextView) rootView.findViewById(id);
      if (tvLiveStrip == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = (TextView) rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_product;
      TextView tvMoreProduct = (TextView) rootView.findViewById(id);
      if (tvMoreProduct == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView tvPlayDuration = (TextView) rootView.findViewById(id);
      if (tvPlayDuration == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = (TextView) rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_rating_count;
      TextView tvRatingCount = (TextView) rootView.findViewById(id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = (TextView) rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.v_cover_mask;
      // A plain View needs no cast, so any view class carrying this id is accepted.
      View vCoverMask = rootView.findViewById(id);
      if (vCoverMask == null) {
        break missingId;
      }

      id = R.id.v_cover_mask_bottom;
      View vCoverMaskBottom = rootView.findViewById(id);
      if (vCoverMaskBottom == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned non-null views.
      return new ViewLiveWidgetCardLargeItemV1Binding(rootView, badgeLayout, barrierDiscountPrice,
          flRatingBar, ivDeliver, ivLiveLogo, ivLiveStrip, ivRecommendTag, llTopBadgeContainer,
          ratingView, rivLiveCover, rivProduct, tvBatchId, tvCouponTips, tvDiscountRate,
          tvLiveCountdown, tvLiveStrip, tvLiveTitle, tvMoreProduct, tvOriginalPrice, tvPlayDuration,
          tvProductTitle, tvRatingCount, tvSalePrice, vCoverMask, vCoverMaskBottom);
    }
    // Turns the numeric id into its resource name in the package:type/entry form that
    // getResourceName returns, so the message names the missing view rather than showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout is attached into parent, because LayoutInflater.inflate with a non-null root adds
   * the inflated views to that root. bind then searches from parent rather than from the inflated
   * card.
   */
  @NonNull
  public static ViewLiveWidgetCardLargeItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before anything is inflated; without a
    // parent there would be no container to attach to or search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_live_widget_card_large_item_v1, parent);
    // Binds the parent, not the inflated view. If parent already holds views with these ids, for
    // example after a second inflate into it, findViewById returns the first match it reaches,
    // which may belong to the older copy.
    return bind(parent);
  }
}
