/*
 * Binds 24 required children of the product_detail_view_new_seller_info_store layout to typed
 * final fields. The children are two ContainerButtons, two Dividers, a RoundImageView, a
 * TextBadge, a BenefitsInfoView and a set of LinearLayout, RelativeLayout, ImageView and TextView
 * views. inflate attaches the layout to the caller's parent and binds that parent, so getRoot
 * returns the parent. bind resolves all 24 ids in one fixed order inside a labeled block. The
 * first missing id aborts with a NullPointerException carrying its resource name, so a returned
 * binding never has a null field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.sellerinfo.presentation.view.BenefitsInfoView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.RoundImageView;
import com.telvilia.mobile.rds.parts.TextBadge;

public final class ProductDetailViewNewSellerInfoStoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton btFollow;

  @NonNull
  public final ContainerButton btNotification;

  @NonNull
  public final Divider dividerBenefits;

  @NonNull
  public final RoundImageView imageBrandIcon;

  @NonNull
  public final LinearLayout llBenefits;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llSellerInfo;

  @NonNull
  public final ImageView qualitySellerBadge;

  @NonNull
  public final LinearLayout qualitySellerBadgeContainer;

  @NonNull
  public final ImageView qualitySellerBadgeInfoIcon;

  @NonNull
  public final LinearLayout qualitySellerScoreContainer;

  @NonNull
  public final Divider qualitySellerScoreDivider;

  @NonNull
  public final TextBadge qualitySellerTextBadge;

  @NonNull
  public final RelativeLayout rlBrandName;

  @NonNull
  public final TextView sellerRegionDescription;

  @NonNull
  public final LinearLayout sellerReviewContainer;

  @NonNull
  public final ImageView sellerReviewInfoIcon;

  @NonNull
  public final TextView sellerReviewRatingCount;

  @NonNull
  public final TextView sellerReviewRatingPercent;

  @NonNull
  public final ImageView thumbUpIcon;

  @NonNull
  public final TextView tvBenefitsDesc;

  @NonNull
  public final TextView tvBenefitsTitle;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final BenefitsInfoView viewBenefits;

  /**
   * Twenty-five positional parameters: rootView first, then the 24 children in the same order as
   * the fields and as the lookups in bind.
   */
  private ProductDetailViewNewSellerInfoStoreBinding(@NonNull View rootView,
      @NonNull ContainerButton btFollow, @NonNull ContainerButton btNotification,
      @NonNull Divider dividerBenefits, @NonNull RoundImageView imageBrandIcon,
      @NonNull LinearLayout llBenefits, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llSellerInfo, @NonNull ImageView qualitySellerBadge,
      @NonNull LinearLayout qualitySellerBadgeContainer,
      @NonNull ImageView qualitySellerBadgeInfoIcon,
      @NonNull LinearLayout qualitySellerScoreContainer,
      @NonNull Divider qualitySellerScoreDivider, @NonNull TextBadge qualitySellerTextBadge,
      @NonNull RelativeLayout rlBrandName, @NonNull TextView sellerRegionDescription,
      @NonNull LinearLayout sellerReviewContainer, @NonNull ImageView sellerReviewInfoIcon,
      @NonNull TextView sellerReviewRatingCount, @NonNull TextView sellerReviewRatingPercent,
      @NonNull ImageView thumbUpIcon, @NonNull TextView tvBenefitsDesc,
      @NonNull TextView tvBenefitsTitle, @NonNull TextView tvBrandName,
      @NonNull BenefitsInfoView viewBenefits) {
    this.rootView = rootView;
    this.btFollow = btFollow;
    this.btNotification = btNotification;
    this.dividerBenefits = dividerBenefits;
    this.imageBrandIcon = imageBrandIcon;
    this.llBenefits = llBenefits;
    this.llFollow = llFollow;
    this.llSellerInfo = llSellerInfo;
    this.qualitySellerBadge = qualitySellerBadge;
    this.qualitySellerBadgeContainer = qualitySellerBadgeContainer;
    this.qualitySellerBadgeInfoIcon = qualitySellerBadgeInfoIcon;
    this.qualitySellerScoreContainer = qualitySellerScoreContainer;
    this.qualitySellerScoreDivider = qualitySellerScoreDivider;
    this.qualitySellerTextBadge = qualitySellerTextBadge;
    this.rlBrandName = rlBrandName;
    this.sellerRegionDescription = sellerRegionDescription;
    this.sellerReviewContainer = sellerReviewContainer;
    this.sellerReviewInfoIcon = sellerReviewInfoIcon;
    this.sellerReviewRatingCount = sellerReviewRatingCount;
    this.sellerReviewRatingPercent = sellerReviewRatingPercent;
    this.thumbUpIcon = thumbUpIcon;
    this.tvBenefitsDesc = tvBenefitsDesc;
    this.tvBenefitsTitle = tvBenefitsTitle;
    this.tvBrandName = tvBrandName;
    this.viewBenefits = viewBenefits;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewNewSellerInfoStoreBinding bind(@NonNull View rootView) {
    // Tracks the id under test; after a break it identifies which view was missing.
    int id;
    missingId: {
      // Lookups run alphabetically by id name, and the first failure wins, so a layout missing
      // both bt_follow and view_benefits reports bt_follow.
      id = R.id.bt_follow;
      ContainerButton btFollow = ViewBindings.findChildViewById(rootView, id);
      if (btFollow == null) {
        break missingId;
      }

      id = R.id.bt_notification;
      ContainerButton btNotification = ViewBindings.findChildViewById(rootView, id);
      if (btNotification == null) {
        break missingId;
      }

      id = R.id.divider_benefits;
      Divider dividerBenefits = ViewBindings.findChildViewById(rootView, id);
      if (dividerBenefits == null) {
        break missingId;
      }

      id = R.id.image_brand_icon;
      RoundImageView imageBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBrandIcon == null) {
        break missingId;
      }

      id = R.id.ll_benefits;
      LinearLayout llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_seller_info;
      LinearLayout llSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSellerInfo == null) {
        break missingId;
      }

      // The six quality_seller ids are checked one after another, but any one of them missing
      // still aborts the whole bind, not just that group.
      id = R.id.quality_seller_badge;
      ImageView qualitySellerBadge = ViewBindings.findChildViewById(rootView, id);
      if (qualitySellerBadge == null) {
        break missingId;
      }

      id = R.id.quality_seller_badge_container;
      LinearLayout qualitySellerBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qualitySellerBadgeContainer == null) {
        break missingId;
      }

      id = R.id.quality_seller_badge_info_icon;
      ImageView qualitySellerBadgeInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (qualitySellerBadgeInfoIcon == null) {
        break missingId;
      }

      id = R.id.quality_seller_score_container;
      LinearLayout qualitySellerScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (qualitySellerScoreContainer == null) {
        break missingId;
      }

      id = R.id.quality_seller_score_divider;
      Divider qualitySellerScoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (qualitySellerScoreDivider == null) {
        break missingId;
      }

      id = R.id.quality_seller_text_badge;
      TextBadge qualitySellerTextBadge = ViewBindings.findChildViewById(rootView, id);
      if (qualitySellerTextBadge == null) {
        break missingId;
      }

      id = R.id.rl_brand_name;
      RelativeLayout rlBrandName = ViewBindings.findChildViewById(rootView, id);
      if (rlBrandName == null) {
        break missingId;
      }

      id = R.id.seller_region_description;
      TextView sellerRegionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sellerRegionDescription == null) {
        break missingId;
      }

      // Review-related ids come next; no lookup depends on an earlier one, because each searches
      // from rootView.
      id = R.id.seller_review_container;
      LinearLayout sellerReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewContainer == null) {
        break missingId;
      }

      id = R.id.seller_review_info_icon;
      ImageView sellerReviewInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewInfoIcon == null) {
        break missingId;
      }

      id = R.id.seller_review_rating_count;
      TextView sellerReviewRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewRatingCount == null) {
        break missingId;
      }

      id = R.id.seller_review_rating_percent;
      TextView sellerReviewRatingPercent = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewRatingPercent == null) {
        break missingId;
      }

      id = R.id.thumb_up_icon;
      ImageView thumbUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpIcon == null) {
        break missingId;
      }

      id = R.id.tv_benefits_desc;
      TextView tvBenefitsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsDesc == null) {
        break missingId;
      }

      id = R.id.tv_benefits_title;
      TextView tvBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all 24 children exist and the constructor call below cannot
      // receive a null.
      id = R.id.view_benefits;
      BenefitsInfoView viewBenefits = ViewBindings.findChildViewById(rootView, id);
      if (viewBenefits == null) {
        break missingId;
      }

      // Argument order here must mirror the constructor parameters; same-typed neighbours such as
      // sellerReviewRatingCount and sellerReviewRatingPercent would swap silently.
      return new ProductDetailViewNewSellerInfoStoreBinding(rootView, btFollow, btNotification,
          dividerBenefits, imageBrandIcon, llBenefits, llFollow, llSellerInfo, qualitySellerBadge,
          qualitySellerBadgeContainer, qualitySellerBadgeInfoIcon, qualitySellerScoreContainer,
          qualitySellerScoreDivider, qualitySellerTextBadge, rlBrandName, sellerRegionDescription,
          sellerReviewContainer, sellerReviewInfoIcon, sellerReviewRatingCount,
          sellerReviewRatingPercent, thumbUpIcon, tvBenefitsDesc, tvBenefitsTitle, tvBrandName,
          viewBenefits);
    }
    // Example: with thumb_up_icon absent, 19 lookups succeed, id equals R.id.thumb_up_icon, and
    // the message ends with that id's package:id/thumb_up_icon name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewNewSellerInfoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is advisory only, so a null parent is rejected here with a NullPointerException
    // labelled parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the new views to parent, so binding parent below finds them
    // under it.
    inflater.inflate(R.layout.product_detail_view_new_seller_info_store, parent);
    // getRoot on the returned binding is therefore the caller's parent, not a freshly created
    // view.
    return ProductDetailViewNewSellerInfoStoreBinding.bind(parent);
  }
}
