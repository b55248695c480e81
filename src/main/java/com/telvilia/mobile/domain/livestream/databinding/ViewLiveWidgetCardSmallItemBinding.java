/*
 * Keeps typed references to the twenty-three child views of the small live-widget card so callers
 * can fill the card without searching the tree themselves. The static bind method resolves every
 * id once, in a fixed order, and passes the results to a private constructor. inflate first
 * attaches the layout to a parent the caller supplies and then binds that parent. Binding is all
 * or nothing: the first id not found ends the walk and raises an exception carrying that id's
 * resource name. All fields are final, so a binding always points at the views found during its
 * own bind call.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

public final class ViewLiveWidgetCardSmallItemBinding implements ViewBinding {
  /**
   * The view passed to bind; when the binding comes from inflate this is the parent container, not
   * the card's own top view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout badgeLayout;

  @NonNull
  public final ImageView ivDeliver;

  @NonNull
  public final ImageView ivLikeBadge;

  @NonNull
  public final ImageView ivLiveLogo;

  @NonNull
  public final ImageView ivLiveStrip;

  @NonNull
  public final ImageView ivRecommendTag;

  @NonNull
  public final LinearLayout llLikeDeliver;

  @NonNull
  public final LinearLayout llTopBadgeContainer;

  @NonNull
  public final RoundedImageView rivLiveCover;

  @NonNull
  public final RoundedImageView rivProduct;

  /**
   * Found under star_rating_view, whereas the large card uses rating_view, so code shared between
   * the two cards must read starRatingView here and ratingView there.
   */
  @NonNull
  public final StarRating starRatingView;

  @NonNull
  public final TextView tvBatchId;

  @NonNull
  public final TextView tvCouponTips;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvLiveStrip;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final View vCoverMask;

  @NonNull
  public final View vCoverMaskBottom;

  /**
   * Only bind calls this private constructor, after confirming each argument is non-null; it
   * stores the references without copying or checking them.
   */
  private ViewLiveWidgetCardSmallItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout badgeLayout, @NonNull ImageView ivDeliver,
      @NonNull ImageView ivLikeBadge, @NonNull ImageView ivLiveLogo, @NonNull ImageView ivLiveStrip,
      @NonNull ImageView ivRecommendTag, @NonNull LinearLayout llLikeDeliver,
      @NonNull LinearLayout llTopBadgeContainer, @NonNull RoundedImageView rivLiveCover,
      @NonNull RoundedImageView rivProduct, @NonNull StarRating starRatingView,
      @NonNull TextView tvBatchId, @NonNull TextView tvCouponTips, @NonNull TextView tvCreatorName,
      @NonNull TextView tvDiscountRate, @NonNull TextView tvLikeNumber,
      @NonNull TextView tvLiveStrip, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvPlayDuration, @NonNull TextView tvProductTitle,
      @NonNull TextView tvSalePrice, @NonNull View vCoverMask, @NonNull View vCoverMaskBottom) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.ivDeliver = ivDeliver;
    this.ivLikeBadge = ivLikeBadge;
    this.ivLiveLogo = ivLiveLogo;
    this.ivLiveStrip = ivLiveStrip;
    this.ivRecommendTag = ivRecommendTag;
    this.llLikeDeliver = llLikeDeliver;
    this.llTopBadgeContainer = llTopBadgeContainer;
    this.rivLiveCover = rivLiveCover;
    this.rivProduct = rivProduct;
    this.starRatingView = starRatingView;
    this.tvBatchId = tvBatchId;
    this.tvCouponTips = tvCouponTips;
    this.tvCreatorName = tvCreatorName;
    this.tvDiscountRate = tvDiscountRate;
    this.tvLikeNumber = tvLikeNumber;
    this.tvLiveStrip = tvLiveStrip;
    this.tvLiveTitle = tvLiveTitle;
    this.tvPlayDuration = tvPlayDuration;
    this.tvProductTitle = tvProductTitle;
    this.tvSalePrice = tvSalePrice;
    this.vCoverMask = vCoverMask;
    this.vCoverMaskBottom = vCoverMaskBottom;
  }

  /**
   * Returns the stored root as is; adding it to another container moves everything under it,
   * including any views besides the card.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches rootView and its descendants, so an ancestor of the card works as
   * rootView too. Because each result is cast, a view found under one of these ids but of another
   * class raises ClassCastException, not the missing-view exception.
   */
  @NonNull
  public static ViewLiveWidgetCardSmallItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the exact view that was missing.
    int id;
    // A null result breaks out of this labeled block and skips the return. Only the first absent
    // id in lookup order is reported, even if later ones are missing too.
    missingId: {
      id = R.id.badge_layout;
      FlexboxLayout badgeLayout = (FlexboxLayout) rootView.findViewById(id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.iv_deliver;
      ImageView ivDeliver = (ImageView) rootView.findViewById(id);
      if (ivDeliver == null) {
        break missingId;
      }

      id = R.id.iv_like_badge;
      ImageView ivLikeBadge = (ImageView) rootView.findViewById(id);
      if (ivLikeBadge == null) {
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

      id = R.id.ll_like_deliver;
      LinearLayout llLikeDeliver = (LinearLayout) rootView.findViewById(id);
      if (llLikeDeliver == null) {
        break missingId;
      }

      id = R.id.ll_top_badge_container;
      LinearLayout llTopBadgeContainer = (LinearLayout) rootView.findViewById(id);
      if (llTopBadgeContainer == null) {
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

      id = R.id.star_rating_view;
      StarRating starRatingView = (StarRating) rootView.findViewById(id);
      if (starRatingView == null) {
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

      id = R.id.tv_creator_name;
      TextView tvCreatorName = (TextView) rootView.findViewById(id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_discount_rate;
      TextView tvDiscountRate = (TextView) rootView.findViewById(id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = (TextView) rootView.findViewById(id);
      if (tvLikeNumber == null) {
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

      id = R.id.tv_sale_price;
      TextView tvSalePrice = (TextView) rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.v_cover_mask;
      // No cast here, so any view type with this id satisfies the check.
      View vCoverMask = rootView.findViewById(id);
      if (vCoverMask == null) {
        break missingId;
      }

      id = R.id.v_cover_mask_bottom;
      View vCoverMaskBottom = rootView.findViewById(id);
      if (vCoverMaskBottom == null) {
        break missingId;
      }

      // Runs only when all twenty-three lookups succeeded.
      return new ViewLiveWidgetCardSmallItemBinding(rootView, badgeLayout, ivDeliver, ivLikeBadge,
          ivLiveLogo, ivLiveStrip, ivRecommendTag, llLikeDeliver, llTopBadgeContainer, rivLiveCover,
          rivProduct, starRatingView, tvBatchId, tvCouponTips, tvCreatorName, tvDiscountRate,
          tvLikeNumber, tvLiveStrip, tvLiveTitle, tvPlayDuration, tvProductTitle, tvSalePrice,
          vCoverMask, vCoverMaskBottom);
    }
    // Converts the failing id into its package:type/entry resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Attaches the small card layout into parent, since inflate with a non-null root adds the views
   * to it, then binds from parent instead of from the inflated card.
   */
  @NonNull
  public static ViewLiveWidgetCardSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before inflating, because both the attach step and bind need
    // a real container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_live_widget_card_small_item, parent);
    // Binds parent, so if parent already holds views with the same ids, findViewById returns the
    // first match it reaches, which may belong to an earlier card.
    return bind(parent);
  }
}
