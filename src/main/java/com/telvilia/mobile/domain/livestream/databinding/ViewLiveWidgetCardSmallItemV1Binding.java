/*
 * Holds typed references to the twenty-seven child views of one card layout, so callers can reach
 * them without repeated lookups. The static bind method looks up each view by ID under a given
 * root. It stops at the first ID that finds nothing; otherwise it passes every view, along with
 * the root, to the private constructor. inflate adds the layout's views straight into a
 * caller-supplied parent and then binds that parent, so the parent becomes the root. All
 * references are final and never change after construction.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

public final class ViewLiveWidgetCardSmallItemV1Binding implements ViewBinding {
  /**
   * Root view the references were found under; after inflate this is the parent passed in, not a
   * view from the layout itself.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field below is set once by the constructor from a lookup in bind that succeeded,
   * so none is null on a constructed instance.
   */
  @NonNull
  public final FlexboxLayout badgeLayout;

  @NonNull
  public final Barrier barrierDiscountPrice;

  @NonNull
  public final CheckedTextView cbxNotification;

  @NonNull
  public final ConstraintLayout clLiveCover;

  @NonNull
  public final FrameLayout flCoupon;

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
  public final RoundedImageView rivLiveCover;

  @NonNull
  public final RoundedImageView rivProduct;

  @NonNull
  public final StarRating starRatingView;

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
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final TextView tvPreviewDate;

  @NonNull
  public final TextView tvPreviewTime;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final View vCoverMask;

  @NonNull
  public final View vCoverMaskBottom;

  /**
   * Takes the root and every child view already resolved by bind; being private, bind is the only
   * path that builds an instance, which is what keeps every argument non-null.
   */
  private ViewLiveWidgetCardSmallItemV1Binding(@NonNull View rootView,
      @NonNull FlexboxLayout badgeLayout, @NonNull Barrier barrierDiscountPrice,
      @NonNull CheckedTextView cbxNotification, @NonNull ConstraintLayout clLiveCover,
      @NonNull FrameLayout flCoupon, @NonNull ImageView ivDeliver, @NonNull ImageView ivLiveLogo,
      @NonNull ImageView ivLiveStrip, @NonNull ImageView ivRecommendTag,
      @NonNull LinearLayout llTopBadgeContainer, @NonNull RoundedImageView rivLiveCover,
      @NonNull RoundedImageView rivProduct, @NonNull StarRating starRatingView,
      @NonNull TextView tvBatchId, @NonNull TextView tvCouponTips, @NonNull TextView tvDiscountRate,
      @NonNull TextView tvLiveCountdown, @NonNull TextView tvLiveStrip,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPlayDuration, @NonNull TextView tvPreviewDate,
      @NonNull TextView tvPreviewTime, @NonNull TextView tvProductTitle, @NonNull TextView tvSalePrice,
      @NonNull View vCoverMask, @NonNull View vCoverMaskBottom) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.barrierDiscountPrice = barrierDiscountPrice;
    this.cbxNotification = cbxNotification;
    this.clLiveCover = clLiveCover;
    this.flCoupon = flCoupon;
    this.ivDeliver = ivDeliver;
    this.ivLiveLogo = ivLiveLogo;
    this.ivLiveStrip = ivLiveStrip;
    this.ivRecommendTag = ivRecommendTag;
    this.llTopBadgeContainer = llTopBadgeContainer;
    this.rivLiveCover = rivLiveCover;
    this.rivProduct = rivProduct;
    this.starRatingView = starRatingView;
    this.tvBatchId = tvBatchId;
    this.tvCouponTips = tvCouponTips;
    this.tvDiscountRate = tvDiscountRate;
    this.tvLiveCountdown = tvLiveCountdown;
    this.tvLiveStrip = tvLiveStrip;
    this.tvLiveTitle = tvLiveTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPlayDuration = tvPlayDuration;
    this.tvPreviewDate = tvPreviewDate;
    this.tvPreviewTime = tvPreviewTime;
    this.tvProductTitle = tvProductTitle;
    this.tvSalePrice = tvSalePrice;
    this.vCoverMask = vCoverMask;
    this.vCoverMaskBottom = vCoverMaskBottom;
  }

  /**
   * Returns the root stored at construction, which for a binding made by inflate is the caller's
   * parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Resolves each required child under rootView in field order and builds the binding, or throws
   * NullPointerException naming the first ID that found no view. findViewById also checks rootView
   * itself. A view found with the wrong type fails with ClassCastException at its typed assignment
   * rather than being reported as missing.
   */
  @NonNull
  public static ViewLiveWidgetCardSmallItemV1Binding bind(@NonNull View rootView) {
    // Holds the ID being tried and is left at the failing ID when the block is exited, which is
    // how the error message knows which view was absent.
    int id;
    // Each break jumps past the return to the error path below, so lookups stop at the first
    // missing view and later IDs are never checked.
    missingId: {
      id = R.id.badge_layout;
      FlexboxLayout badgeLayout = rootView.findViewById(id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.barrier_discount_price;
      Barrier barrierDiscountPrice = rootView.findViewById(id);
      if (barrierDiscountPrice == null) {
        break missingId;
      }

      id = R.id.cbx_notification;
      CheckedTextView cbxNotification = rootView.findViewById(id);
      if (cbxNotification == null) {
        break missingId;
      }

      id = R.id.cl_live_cover;
      ConstraintLayout clLiveCover = rootView.findViewById(id);
      if (clLiveCover == null) {
        break missingId;
      }

      id = R.id.fl_coupon;
      FrameLayout flCoupon = rootView.findViewById(id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.iv_deliver;
      ImageView ivDeliver = rootView.findViewById(id);
      if (ivDeliver == null) {
        break missingId;
      }

      id = R.id.iv_live_logo;
      ImageView ivLiveLogo = rootView.findViewById(id);
      if (ivLiveLogo == null) {
        break missingId;
      }

      id = R.id.iv_live_strip;
      ImageView ivLiveStrip = rootView.findViewById(id);
      if (ivLiveStrip == null) {
        break missingId;
      }

      id = R.id.iv_recommend_tag;
      ImageView ivRecommendTag = rootView.findViewById(id);
      if (ivRecommendTag == null) {
        break missingId;
      }

      id = R.id.ll_top_badge_container;
      LinearLayout llTopBadgeContainer = rootView.findViewById(id);
      if (llTopBadgeContainer == null) {
        break missingId;
      }

      id = R.id.riv_live_cover;
      RoundedImageView rivLiveCover = rootView.findViewById(id);
      if (rivLiveCover == null) {
        break missingId;
      }

      id = R.id.riv_product;
      RoundedImageView rivProduct = rootView.findViewById(id);
      if (rivProduct == null) {
        break missingId;
      }

      id = R.id.star_rating_view;
      StarRating starRatingView = rootView.findViewById(id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.tv_batch_id;
      TextView tvBatchId = rootView.findViewById(id);
      if (tvBatchId == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tips;
      TextView tvCouponTips = rootView.findViewById(id);
      if (tvCouponTips == null) {
        break missingId;
      }

      id = R.id.tv_discount_rate;
      TextView tvDiscountRate = rootView.findViewById(id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tv_live_countdown;
      TextView tvLiveCountdown = rootView.findViewById(id);
      if (tvLiveCountdown == null) {
        break missingId;
      }

      id = R.id.tv_live_strip;
      TextView tvLiveStrip = rootView.findViewById(id);
      if (tvLiveStrip == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView tvPlayDuration = rootView.findViewById(id);
      if (tvPlayDuration == null) {
        break missingId;
      }

      id = R.id.tv_preview_date;
      TextView tvPreviewDate = rootView.findViewById(id);
      if (tvPreviewDate == null) {
        break missingId;
      }

      id = R.id.tv_preview_time;
      TextView tvPreviewTime = rootView.findViewById(id);
      if (tvPreviewTime == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.v_cover_mask;
      View vCoverMask = rootView.findViewById(id);
      if (vCoverMask == null) {
        break missingId;
      }

      id = R.id.v_cover_mask_bottom;
      View vCoverMaskBottom = rootView.findViewById(id);
      if (vCoverMaskBottom == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; many arguments share a type, so this order
      // must match the constructor parameters exactly, because a swap would still compile yet bind
      // the wrong view.
      return new ViewLiveWidgetCardSmallItemV1Binding((View) rootView, badgeLayout,
          barrierDiscountPrice, cbxNotification, clLiveCover, flCoupon, ivDeliver, ivLiveLogo,
          ivLiveStrip, ivRecommendTag, llTopBadgeContainer, rivLiveCover, rivProduct,
          starRatingView, tvBatchId, tvCouponTips, tvDiscountRate, tvLiveCountdown, tvLiveStrip,
          tvLiveTitle, tvOriginalPrice, tvPlayDuration, tvPreviewDate, tvPreviewTime,
          tvProductTitle, tvSalePrice, vCoverMask, vCoverMaskBottom);
    }
    // Turns the failing ID into its full resource name, formatted as package:type/entry; for
    // example, if badge_layout is found but barrier_discount_price is not, id still equals
    // R.id.barrier_discount_price and the name ends in id/barrier_discount_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException carrying that name, so callers see which ID
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the card layout directly into parent and returns a binding whose root is parent, so
   * every lookup searches the parent's whole subtree.
   */
  @NonNull
  public static ViewLiveWidgetCardSmallItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", since the layout's views need a
    // container to be added to and bind then runs on that container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent; its return value is not kept
    // because bind works from parent.
    inflater.inflate(R.layout.view_live_widget_card_small_item_v1, parent);
    return bind(parent);
  }
}
