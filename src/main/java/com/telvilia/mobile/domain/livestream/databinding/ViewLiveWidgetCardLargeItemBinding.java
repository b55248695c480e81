/*
 * Maps the large live widget card layout onto forty-one typed view fields. Besides plain images
 * and text, these include FlexboxLayout, ConstraintLayout, Barrier, Space, RoundedImageView and
 * StarRating widgets. bind looks up every id under a root in one fixed order and, at the first
 * absent view, throws NullPointerException naming that id. Only when all are found does the
 * private constructor store them with the root in final fields, so no field of a built instance is
 * null. inflate places the layout's views into a caller's parent and binds against that parent,
 * which getRoot then returns.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewLiveWidgetCardLargeItemBinding implements ViewBinding {
  /**
   * Exactly the view bind received; when created through inflate this is the caller's parent, not
   * a view made from this layout, so it can also contain children that belong to other code.
   */
  @NonNull
  private final View rootView;

  /**
   * Declared as a FlexboxLayout from the Google flexbox library, so badge_layout in the layout
   * must be that class or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout badgeLayout;

  /**
   * Barrier is a ConstraintLayout helper that extends View, which is why it can be found by id and
   * held here like any drawn widget.
   */
  @NonNull
  public final Barrier barrierBadges;

  @NonNull
  public final Barrier barrierDiscountPrice;

  @NonNull
  public final ConstraintLayout clLiveProduct;

  /**
   * Declared as RoundedImageView, as are rivLiveCover, rivProduct and rivProduct1; a layout entry
   * of an unrelated class for any of these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView dotDivider;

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

  /**
   * Declared as StarRating, so rating_view_x must be inflated as that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final StarRating ratingViewX;

  @NonNull
  public final RoundedImageView rivLiveCover;

  @NonNull
  public final RoundedImageView rivProduct;

  @NonNull
  public final RoundedImageView rivProduct1;

  /**
   * A Space draws nothing, yet it is still required: bind fails if space_badges is missing,
   * exactly as for a visible view.
   */
  @NonNull
  public final Space spaceBadges;

  /**
   * Each TextView field is filled from an id that starts with tv_ rather than text, for example
   * textBaseline from R.id.tv_baseline and textLikeNumber from R.id.tv_like_number; search the
   * layout by the id, not by the field name.
   */
  @NonNull
  public final TextView textBaseline;

  /**
   * Suffixed fields such as textBaseline1, textDiscountRate1 and textDiscountRateX are separate
   * views bound from their own ids; setting text on one leaves its unsuffixed namesake unchanged.
   */
  @NonNull
  public final TextView textBaseline1;

  @NonNull
  public final TextView textBatchId;

  @NonNull
  public final TextView textCouponTips;

  @NonNull
  public final TextView textCreatorName;

  @NonNull
  public final TextView textDiscountRate;

  @NonNull
  public final TextView textDiscountRate1;

  @NonNull
  public final TextView textDiscountRateX;

  @NonNull
  public final TextView textLikeNumber;

  @NonNull
  public final TextView textLiveStrip;

  @NonNull
  public final TextView textLiveTitle;

  @NonNull
  public final TextView textMoreProduct;

  @NonNull
  public final TextView textOriginalPriceX;

  @NonNull
  public final TextView textPlayDuration;

  @NonNull
  public final TextView textProductTitle;

  @NonNull
  public final TextView textProductTitle1;

  @NonNull
  public final TextView textProductTitleX;

  @NonNull
  public final TextView textRatingCount;

  @NonNull
  public final TextView textSalePrice;

  @NonNull
  public final TextView textSalePrice1;

  @NonNull
  public final TextView textSalePriceX;

  /**
   * Declared only as View, so any widget class under v_cover_mask satisfies the lookup; this field
   * and the two vProductMask fields fail only when their ids are absent.
   */
  @NonNull
  public final View vCoverMask;

  @NonNull
  public final View vProductMask;

  @NonNull
  public final View vProductMask1;

  /**
   * Private, so instances come only from bind after all forty-one lookups returned non-null. Many
   * neighbouring parameters share a type, such as the runs of TextView and RoundedImageView, so
   * reordering them here or in the call in bind would still compile yet put views in the wrong
   * fields.
   */
  private ViewLiveWidgetCardLargeItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout badgeLayout, @NonNull Barrier barrierBadges,
      @NonNull Barrier barrierDiscountPrice, @NonNull ConstraintLayout clLiveProduct,
      @NonNull RoundedImageView dotDivider, @NonNull ImageView ivDeliver,
      @NonNull ImageView ivLikeBadge, @NonNull ImageView ivLiveLogo,
      @NonNull ImageView ivLiveStrip, @NonNull ImageView ivRecommendTag,
      @NonNull LinearLayout llLikeDeliver, @NonNull LinearLayout llTopBadgeContainer,
      @NonNull StarRating ratingViewX, @NonNull RoundedImageView rivLiveCover,
      @NonNull RoundedImageView rivProduct, @NonNull RoundedImageView rivProduct1,
      @NonNull Space spaceBadges, @NonNull TextView textBaseline, @NonNull TextView textBaseline1,
      @NonNull TextView textBatchId, @NonNull TextView textCouponTips,
      @NonNull TextView textCreatorName, @NonNull TextView textDiscountRate,
      @NonNull TextView textDiscountRate1, @NonNull TextView textDiscountRateX,
      @NonNull TextView textLikeNumber, @NonNull TextView textLiveStrip,
      @NonNull TextView textLiveTitle, @NonNull TextView textMoreProduct,
      @NonNull TextView textOriginalPriceX, @NonNull TextView textPlayDuration,
      @NonNull TextView textProductTitle, @NonNull TextView textProductTitle1,
      @NonNull TextView textProductTitleX, @NonNull TextView textRatingCount,
      @NonNull TextView textSalePrice, @NonNull TextView textSalePrice1,
      @NonNull TextView textSalePriceX, @NonNull View vCoverMask, @NonNull View vProductMask,
      @NonNull View vProductMask1) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.barrierBadges = barrierBadges;
    this.barrierDiscountPrice = barrierDiscountPrice;
    this.clLiveProduct = clLiveProduct;
    this.dotDivider = dotDivider;
    this.ivDeliver = ivDeliver;
    this.ivLikeBadge = ivLikeBadge;
    this.ivLiveLogo = ivLiveLogo;
    this.ivLiveStrip = ivLiveStrip;
    this.ivRecommendTag = ivRecommendTag;
    this.llLikeDeliver = llLikeDeliver;
    this.llTopBadgeContainer = llTopBadgeContainer;
    this.ratingViewX = ratingViewX;
    this.rivLiveCover = rivLiveCover;
    this.rivProduct = rivProduct;
    this.rivProduct1 = rivProduct1;
    this.spaceBadges = spaceBadges;
    this.textBaseline = textBaseline;
    this.textBaseline1 = textBaseline1;
    this.textBatchId = textBatchId;
    this.textCouponTips = textCouponTips;
    this.textCreatorName = textCreatorName;
    this.textDiscountRate = textDiscountRate;
    this.textDiscountRate1 = textDiscountRate1;
    this.textDiscountRateX = textDiscountRateX;
    this.textLikeNumber = textLikeNumber;
    this.textLiveStrip = textLiveStrip;
    this.textLiveTitle = textLiveTitle;
    this.textMoreProduct = textMoreProduct;
    this.textOriginalPriceX = textOriginalPriceX;
    this.textPlayDuration = textPlayDuration;
    this.textProductTitle = textProductTitle;
    this.textProductTitle1 = textProductTitle1;
    this.textProductTitleX = textProductTitleX;
    this.textRatingCount = textRatingCount;
    this.textSalePrice = textSalePrice;
    this.textSalePrice1 = textSalePrice1;
    this.textSalePriceX = textSalePriceX;
    this.vCoverMask = vCoverMask;
    this.vProductMask = vProductMask;
    this.vProductMask1 = vProductMask1;
  }

  /**
   * Returns the stored root unchanged; no lookup or inflation happens here, so repeated calls give
   * the same view.
   */
  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView itself and then its descendants, so these views may sit at any
   * depth. Each result goes into a typed local, and the implicit cast there throws
   * ClassCastException if the found view is not of that type. If an id occurs twice under
   * rootView, the match findViewById reaches first is the one kept.
   */
  @NonNull
  public static ViewLiveWidgetCardLargeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step first writes the id it is about to look up, so a break carries the id of the view
    // that just came back null to the code after the block; the block cannot finish normally
    // because it ends in a return.
    missingId: {
      // Order decides the message: with both badge_layout and tv_rating_count absent, this first
      // check breaks out and the error names badge_layout, and none of the forty later ids is even
      // looked up.
      id = R.id.badge_layout;
      FlexboxLayout badgeLayout = rootView.findViewById(id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.barrier_badges;
      Barrier barrierBadges = rootView.findViewById(id);
      if (barrierBadges == null) {
        break missingId;
      }

      id = R.id.barrier_discount_price;
      Barrier barrierDiscountPrice = rootView.findViewById(id);
      if (barrierDiscountPrice == null) {
        break missingId;
      }

      id = R.id.cl_live_product;
      ConstraintLayout clLiveProduct = rootView.findViewById(id);
      if (clLiveProduct == null) {
        break missingId;
      }

      id = R.id.dot_divider;
      RoundedImageView dotDivider = rootView.findViewById(id);
      if (dotDivider == null) {
        break missingId;
      }

      id = R.id.iv_deliver;
      ImageView ivDeliver = rootView.findViewById(id);
      if (ivDeliver == null) {
        break missingId;
      }

      id = R.id.iv_like_badge;
      ImageView ivLikeBadge = rootView.findViewById(id);
      if (ivLikeBadge == null) {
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

      id = R.id.ll_like_deliver;
      LinearLayout llLikeDeliver = rootView.findViewById(id);
      if (llLikeDeliver == null) {
        break missingId;
      }

      id = R.id.ll_top_badge_container;
      LinearLayout llTopBadgeContainer = rootView.findViewById(id);
      if (llTopBadgeContainer == null) {
        break missingId;
      }

      id = R.id.rating_view_x;
      StarRating ratingViewX = rootView.findViewById(id);
      if (ratingViewX == null) {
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

      id = R.id.riv_product1;
      RoundedImageView rivProduct1 = rootView.findViewById(id);
      if (rivProduct1 == null) {
        break missingId;
      }

      id = R.id.space_badges;
      Space spaceBadges = rootView.findViewById(id);
      if (spaceBadges == null) {
        break missingId;
      }

      id = R.id.tv_baseline;
      TextView textBaseline = rootView.findViewById(id);
      if (textBaseline == null) {
        break missingId;
      }

      id = R.id.tv_baseline1;
      TextView textBaseline1 = rootView.findViewById(id);
      if (textBaseline1 == null) {
        break missingId;
      }

      id = R.id.tv_batch_id;
      TextView textBatchId = rootView.findViewById(id);
      if (textBatchId == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tips;
      TextView textCouponTips = rootView.findViewById(id);
      if (textCouponTips == null) {
        break missingId;
      }

      id = R.id.tv_creator_name;
      TextView textCreatorName = rootView.findViewById(id);
      if (textCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_discount_rate;
      TextView textDiscountRate = rootView.findViewById(id);
      if (textDiscountRate == null) {
        break missingId;
      }

      id = R.id.tv_discount_rate1;
      TextView textDiscountRate1 = rootView.findViewById(id);
      if (textDiscountRate1 == null) {
        break missingId;
      }

      id = R.id.tv_discount_rate_x;
      TextView textDiscountRateX = rootView.findViewById(id);
      if (textDiscountRateX == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView textLikeNumber = rootView.findViewById(id);
      if (textLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_live_strip;
      TextView textLiveStrip = rootView.findViewById(id);
      if (textLiveStrip == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView textLiveTitle = rootView.findViewById(id);
      if (textLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_product;
      TextView textMoreProduct = rootView.findViewById(id);
      if (textMoreProduct == null) {
        break missingId;
      }

      id = R.id.tv_original_price_x;
      TextView textOriginalPriceX = rootView.findViewById(id);
      if (textOriginalPriceX == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView textPlayDuration = rootView.findViewById(id);
      if (textPlayDuration == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView textProductTitle = rootView.findViewById(id);
      if (textProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_title1;
      TextView textProductTitle1 = rootView.findViewById(id);
      if (textProductTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_product_title_x;
      TextView textProductTitleX = rootView.findViewById(id);
      if (textProductTitleX == null) {
        break missingId;
      }

      id = R.id.tv_rating_count;
      TextView textRatingCount = rootView.findViewById(id);
      if (textRatingCount == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView textSalePrice = rootView.findViewById(id);
      if (textSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price1;
      TextView textSalePrice1 = rootView.findViewById(id);
      if (textSalePrice1 == null) {
        break missingId;
      }

      id = R.id.tv_sale_price_x;
      TextView textSalePriceX = rootView.findViewById(id);
      if (textSalePriceX == null) {
        break missingId;
      }

      id = R.id.v_cover_mask;
      View vCoverMask = rootView.findViewById(id);
      if (vCoverMask == null) {
        break missingId;
      }

      id = R.id.v_product_mask;
      View vProductMask = rootView.findViewById(id);
      if (vProductMask == null) {
        break missingId;
      }

      id = R.id.v_product_mask1;
      View vProductMask1 = rootView.findViewById(id);
      if (vProductMask1 == null) {
        break missingId;
      }

      // Runs only after all forty-one checks passed; the arguments follow the constructor's
      // parameter order one for one.
      return new ViewLiveWidgetCardLargeItemBinding(rootView, badgeLayout, barrierBadges,
          barrierDiscountPrice, clLiveProduct, dotDivider, ivDeliver, ivLikeBadge, ivLiveLogo,
          ivLiveStrip, ivRecommendTag, llLikeDeliver, llTopBadgeContainer, ratingViewX, rivLiveCover,
          rivProduct, rivProduct1, spaceBadges, textBaseline, textBaseline1, textBatchId,
          textCouponTips, textCreatorName, textDiscountRate, textDiscountRate1, textDiscountRateX,
          textLikeNumber, textLiveStrip, textLiveTitle, textMoreProduct, textOriginalPriceX,
          textPlayDuration, textProductTitle, textProductTitle1, textProductTitleX, textRatingCount,
          textSalePrice, textSalePrice1, textSalePriceX, vCoverMask, vProductMask, vProductMask1);
    }
    // Converts the failing int id into its resource name so the exception text names the entry
    // rather than a raw number; the NullPointerException then leaves bind with no binding
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The two-argument inflate adds the layout's views to parent and returns parent, and bind then
   * searches all of parent; if parent already held views with any of these ids, an earlier one may
   * be found instead of the new one.
   */
  @NonNull
  public static ViewLiveWidgetCardLargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks at runtime what the NonNull annotation only declares, throwing NullPointerException
    // with message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_live_widget_card_large_item, parent);
    return bind(parent);
  }
}
