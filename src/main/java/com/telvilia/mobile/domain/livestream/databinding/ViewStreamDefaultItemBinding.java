/*
 * Binds a stream item layout to 32 typed view references of mixed kinds, from plain Views and
 * TextViews to CheckedTextViews, FlexboxLayouts, ConstraintLayout barriers and several app widget
 * classes. inflate attaches the layout into a non-null parent and binds that parent, so the
 * binding's root is the caller's container. bind performs 32 sequential id lookups, each searching
 * the hierarchy below the root, and returns a binding only if all of them succeed. The first
 * failure is reported by resource name in a NullPointerException. Callers read and change the
 * views through the public fields; the binding holds no other state.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every public field is final and is assigned once by the private constructor, which only bind
 * calls after all lookups succeed.
 */
public final class ViewStreamDefaultItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * FlexboxLayout comes from the Flexbox library. Both FlexboxLayout fields are required, and they
   * are typed so callers can use its flex properties without casting.
   */
  @NonNull
  public final FlexboxLayout badgeLayout;

  /**
   * Barrier fields are held only so code can reach them. A Barrier draws nothing and positions
   * itself from the views it references.
   */
  @NonNull
  public final Barrier barrierDiscountPrice;

  @NonNull
  public final View bottomShadow;

  /**
   * CheckedTextView implements Checkable, so callers can read or toggle its checked state through
   * this reference. subscribeButton below is the same type.
   */
  @NonNull
  public final CheckedTextView cbxNotification;

  @NonNull
  public final TextView cbxNotificationTip;

  @NonNull
  public final FlexboxLayout couponBadge;

  @NonNull
  public final ContainerButton deleteBtn;

  @NonNull
  public final ImageView ivDeliverOld;

  @NonNull
  public final ImageView ivLiveLogo;

  @NonNull
  public final ImageView ivLiveStrip;

  @NonNull
  public final ImageView ivRecommendTag;

  @NonNull
  public final LinearLayout llTopBadgeContainer;

  /**
   * Plain View fields such as this one, bottomShadow and vMaskCoverTop are bound with no subtype,
   * so a view of any class with the id satisfies the lookup.
   */
  @NonNull
  public final View productContentMask;

  @NonNull
  public final Barrier productStreamernameBarrier;

  @NonNull
  public final RoundedImageView rivLiveCover;

  @NonNull
  public final RoundedImageView rivProduct;

  @NonNull
  public final StarRating starRatingView;

  /**
   * subscribeBottomBarrier and subscribeLeftBarrier are both Barriers. Like barrierDiscountPrice,
   * they are resolved and required even though they are never drawn.
   */
  @NonNull
  public final Barrier subscribeBottomBarrier;

  @NonNull
  public final CheckedTextView subscribeButton;

  /**
   * Held as ConstraintLayout, so the layout parameters of its direct children are
   * ConstraintLayout.LayoutParams when callers adjust them.
   */
  @NonNull
  public final ConstraintLayout subscribeLayout;

  @NonNull
  public final Barrier subscribeLeftBarrier;

  @NonNull
  public final TextView tvCardCouponTips;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvLiveStrip;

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
  public final TextView tvSalePriceOld;

  @NonNull
  public final TextView tvStreamName;

  @NonNull
  public final View vMaskCoverTop;

  /**
   * Private, so the only path to an instance goes through bind. It stores the references without
   * checking them and relies on bind's null checks.
   */
  private ViewStreamDefaultItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout badgeLayout, @NonNull Barrier barrierDiscountPrice,
      @NonNull View bottomShadow, @NonNull CheckedTextView cbxNotification,
      @NonNull TextView cbxNotificationTip, @NonNull FlexboxLayout couponBadge,
      @NonNull ContainerButton deleteBtn, @NonNull ImageView ivDeliverOld,
      @NonNull ImageView ivLiveLogo, @NonNull ImageView ivLiveStrip,
      @NonNull ImageView ivRecommendTag, @NonNull LinearLayout llTopBadgeContainer,
      @NonNull View productContentMask, @NonNull Barrier productStreamernameBarrier,
      @NonNull RoundedImageView rivLiveCover, @NonNull RoundedImageView rivProduct,
      @NonNull StarRating starRatingView, @NonNull Barrier subscribeBottomBarrier,
      @NonNull CheckedTextView subscribeButton, @NonNull ConstraintLayout subscribeLayout,
      @NonNull Barrier subscribeLeftBarrier, @NonNull TextView tvCardCouponTips,
      @NonNull TextView tvDiscountRate, @NonNull TextView tvLiveStrip,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPlayDuration,
      @NonNull TextView tvPreviewDate, @NonNull TextView tvPreviewTime,
      @NonNull TextView tvProductTitle, @NonNull TextView tvSalePriceOld,
      @NonNull TextView tvStreamName, @NonNull View vMaskCoverTop) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.barrierDiscountPrice = barrierDiscountPrice;
    this.bottomShadow = bottomShadow;
    this.cbxNotification = cbxNotification;
    this.cbxNotificationTip = cbxNotificationTip;
    this.couponBadge = couponBadge;
    this.deleteBtn = deleteBtn;
    this.ivDeliverOld = ivDeliverOld;
    this.ivLiveLogo = ivLiveLogo;
    this.ivLiveStrip = ivLiveStrip;
    this.ivRecommendTag = ivRecommendTag;
    this.llTopBadgeContainer = llTopBadgeContainer;
    this.productContentMask = productContentMask;
    this.productStreamernameBarrier = productStreamernameBarrier;
    this.rivLiveCover = rivLiveCover;
    this.rivProduct = rivProduct;
    this.starRatingView = starRatingView;
    this.subscribeBottomBarrier = subscribeBottomBarrier;
    this.subscribeButton = subscribeButton;
    this.subscribeLayout = subscribeLayout;
    this.subscribeLeftBarrier = subscribeLeftBarrier;
    this.tvCardCouponTips = tvCardCouponTips;
    this.tvDiscountRate = tvDiscountRate;
    this.tvLiveStrip = tvLiveStrip;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPlayDuration = tvPlayDuration;
    this.tvPreviewDate = tvPreviewDate;
    this.tvPreviewTime = tvPreviewTime;
    this.tvProductTitle = tvProductTitle;
    this.tvSalePriceOld = tvSalePriceOld;
    this.tvStreamName = tvStreamName;
    this.vMaskCoverTop = vMaskCoverTop;
  }

  /**
   * Returns the view that bind was given, which after inflate is the caller's parent, not a view
   * created by the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStreamDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent when parent is non-null, so the new views are appended
    // after any children parent already has.
    inflater.inflate(R.layout.view_stream_default_item, parent);
    // Binding parent means the lookups also see parent's earlier children. If one of those shares
    // an id listed below, it is bound in place of the inflated view, and inflating twice into one
    // parent binds the first copy.
    return bind(parent);
  }

  /**
   * Can be called on any view that already contains these ids. It inflates nothing, and each call
   * repeats all 32 searches, so keep the returned binding rather than rebinding for every update.
   */
  @NonNull
  public static ViewStreamDefaultItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Labeled block: any break jumps past the return to the error path, so a partial binding is
    // never built.
    missingId: {
      id = R.id.badge_layout;
      // findChildViewById only inspects the children of rootView and their subtrees. A root that
      // is not a ViewGroup makes this first lookup return null and fail.
      FlexboxLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.barrier_discount_price;
      Barrier barrierDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (barrierDiscountPrice == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.cbx_notification;
      CheckedTextView cbxNotification = ViewBindings.findChildViewById(rootView, id);
      if (cbxNotification == null) {
        break missingId;
      }

      id = R.id.cbx_notification_tip;
      TextView cbxNotificationTip = ViewBindings.findChildViewById(rootView, id);
      if (cbxNotificationTip == null) {
        break missingId;
      }

      id = R.id.coupon_badge;
      FlexboxLayout couponBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponBadge == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      // The assignment inserts a cast to ContainerButton. A view of a different class with this id
      // throws ClassCastException here instead of reaching the missing-id path.
      ContainerButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.iv_deliver_old;
      ImageView ivDeliverOld = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliverOld == null) {
        break missingId;
      }

      id = R.id.iv_live_logo;
      ImageView ivLiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLogo == null) {
        break missingId;
      }

      id = R.id.iv_live_strip;
      ImageView ivLiveStrip = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStrip == null) {
        break missingId;
      }

      id = R.id.iv_recommend_tag;
      ImageView ivRecommendTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendTag == null) {
        break missingId;
      }

      id = R.id.ll_top_badge_container;
      LinearLayout llTopBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopBadgeContainer == null) {
        break missingId;
      }

      id = R.id.product_content_mask;
      View productContentMask = ViewBindings.findChildViewById(rootView, id);
      if (productContentMask == null) {
        break missingId;
      }

      id = R.id.product_streamername_barrier;
      Barrier productStreamernameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (productStreamernameBarrier == null) {
        break missingId;
      }

      id = R.id.riv_live_cover;
      // The same cast rule applies to RoundedImageView here and to StarRating below.
      RoundedImageView rivLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (rivLiveCover == null) {
        break missingId;
      }

      id = R.id.riv_product;
      RoundedImageView rivProduct = ViewBindings.findChildViewById(rootView, id);
      if (rivProduct == null) {
        break missingId;
      }

      id = R.id.star_rating_view;
      StarRating starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.subscribe_bottom_barrier;
      Barrier subscribeBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBottomBarrier == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      CheckedTextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      ConstraintLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_left_barrier;
      Barrier subscribeLeftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLeftBarrier == null) {
        break missingId;
      }

      id = R.id.tv_card_coupon_tips;
      TextView tvCardCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCouponTips == null) {
        break missingId;
      }

      id = R.id.tv_discount_rate;
      TextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tv_live_strip;
      TextView tvLiveStrip = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStrip == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView tvPlayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDuration == null) {
        break missingId;
      }

      id = R.id.tv_preview_date;
      TextView tvPreviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewDate == null) {
        break missingId;
      }

      id = R.id.tv_preview_time;
      TextView tvPreviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTime == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_price_old;
      TextView tvSalePriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceOld == null) {
        break missingId;
      }

      id = R.id.tv_stream_name;
      TextView tvStreamName = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamName == null) {
        break missingId;
      }

      id = R.id.v_mask_cover_top;
      View vMaskCoverTop = ViewBindings.findChildViewById(rootView, id);
      if (vMaskCoverTop == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The arguments must stay in the
      // constructor's parameter order, because many share a type, such as the TextViews, and a
      // swap among them would still compile.
      return new ViewStreamDefaultItemBinding(rootView, badgeLayout, barrierDiscountPrice,
          bottomShadow, cbxNotification, cbxNotificationTip, couponBadge, deleteBtn, ivDeliverOld,
          ivLiveLogo, ivLiveStrip, ivRecommendTag, llTopBadgeContainer, productContentMask,
          productStreamernameBarrier, rivLiveCover, rivProduct, starRatingView,
          subscribeBottomBarrier, subscribeButton, subscribeLayout, subscribeLeftBarrier,
          tvCardCouponTips, tvDiscountRate, tvLiveStrip, tvOriginalPrice, tvPlayDuration,
          tvPreviewDate, tvPreviewTime, tvProductTitle, tvSalePriceOld, tvStreamName, vMaskCoverTop);
    }
    // Worked case: if lookups 1 to 6 pass and delete_btn is not found, id is R.id.delete_btn and
    // getResourceName returns package:id/delete_btn. The thrown message is then "Missing required
    // view with ID: " plus that name. getResourceName itself throws Resources.NotFoundException
    // for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
