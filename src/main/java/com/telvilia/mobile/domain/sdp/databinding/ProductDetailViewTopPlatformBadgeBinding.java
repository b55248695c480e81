/*
 * Gives typed access to the views of the product_detail_view_top_platform_badge layout, so callers
 * can reach them without looking up ids one by one. The static bind method resolves 33 child views
 * by id under a given root. It passes them, with that root, to the private constructor, and each
 * becomes a public final field. The static inflate method adds the layout's views to a parent and
 * then calls bind on that same parent. A caller gets a usable instance only through bind or
 * inflate. The only state is these view references, which are fixed once the object exists.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.SingleStarRatingView;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.brandshop.BlackBrandShopView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.brandshop.FashionBrandShopView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges.SocialProofAutoScrollView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The constructor is private, so bind is the only code that creates an instance, and inflate
 * reaches it through bind. The ViewBinding interface it implements asks only for getRoot.
 */
public final class ProductDetailViewTopPlatformBadgeBinding implements ViewBinding {
  /**
   * Holds exactly the view given to bind. When the object comes from inflate, that view is the
   * caller's parent ViewGroup, not a new view made by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * The two brand shop views have different custom types but are equally required: bind fails if
   * either id is absent, even when a screen only uses one of them.
   */
  @NonNull
  public final BlackBrandShopView brandShopBlackLayout;

  @NonNull
  public final FashionBrandShopView brandShopPlusLayout;

  @NonNull
  public final ButtonComponentView detailButton;

  @NonNull
  public final RoundedImageView imageBrandIcon;

  @NonNull
  public final ConstraintLayout layoutStarRating;

  /**
   * A RelativeLayout, unlike the ConstraintLayout and FlexboxLayout fields around it. Code that
   * casts its layout params must use the RelativeLayout kind.
   */
  @NonNull
  public final RelativeLayout llSeller;

  @NonNull
  public final FlexboxLayout productCarrierBadgeLayout;

  /**
   * Each container and its FlexboxLayout are looked up by separate ids, so they are independent
   * references. Changing one through this binding does not reach the other.
   */
  @NonNull
  public final ConstraintLayout productCarrierBadgeLayoutContainer;

  @NonNull
  public final FlexboxLayout productTopBadgeLayout;

  /**
   * The Bottom fields are separate views from their top counterparts. Nothing in this class
   * chooses between the top and bottom versions; calling code does.
   */
  @NonNull
  public final FlexboxLayout productTopBadgeLayoutBottom;

  @NonNull
  public final ConstraintLayout productTopBadgeLayoutContainer;

  @NonNull
  public final ConstraintLayout productTopBadgeLayoutContainerBottom;

  @NonNull
  public final FlexboxLayout productWholesaleBadgeLayout;

  @NonNull
  public final ConstraintLayout productWholesaleBadgeLayoutContainer;

  /**
   * This field is a SingleStarRatingView, while rdsStarRating and the two OnBadge fields are
   * StarRating. Code written for one rating type does not compile against the other.
   */
  @NonNull
  public final SingleStarRatingView rdsSingleStarRating;

  @NonNull
  public final StarRating rdsStarRating;

  @NonNull
  public final FlexboxLayout rdsStarRatingGroup;

  @NonNull
  public final StarRating rdsStarRatingOnBadge;

  @NonNull
  public final StarRating rdsStarRatingOnBadgeBottom;

  @NonNull
  public final FlexboxLayout reviewImagesFlexbox;

  @NonNull
  public final SocialProofAutoScrollView socialProofAutoScrollView;

  @NonNull
  public final FlexboxLayout socialProofFlexbox;

  @NonNull
  public final ConstraintLayout socialProofLayout;

  @NonNull
  public final TextView socialProofText;

  /**
   * The six nudge TextViews are each found by their own id. If several are missing, bind reports
   * only the first one it tries.
   */
  @NonNull
  public final TextView socialTextProofNudgeOnBadge;

  @NonNull
  public final TextView socialTextProofNudgeOnBadgeBottom;

  @NonNull
  public final TextView socialTextProofNudgeOnCarrierBadge;

  @NonNull
  public final TextView socialTextProofNudgeOnStarRating;

  @NonNull
  public final TextView socialTextProofNudgeOnTop;

  @NonNull
  public final TextView socialTextProofNudgeOnWholesaleBadge;

  @NonNull
  public final TextView tvBrandDec;

  @NonNull
  public final TextView tvBrandName;

  /**
   * Only assigns fields and checks nothing. Its correctness rests on bind having already confirmed
   * that every argument is non-null.
   */
  private ProductDetailViewTopPlatformBadgeBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull BlackBrandShopView brandShopBlackLayout,
      @NonNull FashionBrandShopView brandShopPlusLayout, @NonNull ButtonComponentView detailButton,
      @NonNull RoundedImageView imageBrandIcon, @NonNull ConstraintLayout layoutStarRating,
      @NonNull RelativeLayout llSeller, @NonNull FlexboxLayout productCarrierBadgeLayout,
      @NonNull ConstraintLayout productCarrierBadgeLayoutContainer,
      @NonNull FlexboxLayout productTopBadgeLayout,
      @NonNull FlexboxLayout productTopBadgeLayoutBottom,
      @NonNull ConstraintLayout productTopBadgeLayoutContainer,
      @NonNull ConstraintLayout productTopBadgeLayoutContainerBottom,
      @NonNull FlexboxLayout productWholesaleBadgeLayout,
      @NonNull ConstraintLayout productWholesaleBadgeLayoutContainer,
      @NonNull SingleStarRatingView rdsSingleStarRating, @NonNull StarRating rdsStarRating,
      @NonNull FlexboxLayout rdsStarRatingGroup, @NonNull StarRating rdsStarRatingOnBadge,
      @NonNull StarRating rdsStarRatingOnBadgeBottom,
      @NonNull FlexboxLayout reviewImagesFlexbox,
      @NonNull SocialProofAutoScrollView socialProofAutoScrollView,
      @NonNull FlexboxLayout socialProofFlexbox, @NonNull ConstraintLayout socialProofLayout,
      @NonNull TextView socialProofText, @NonNull TextView socialTextProofNudgeOnBadge,
      @NonNull TextView socialTextProofNudgeOnBadgeBottom,
      @NonNull TextView socialTextProofNudgeOnCarrierBadge,
      @NonNull TextView socialTextProofNudgeOnStarRating,
      @NonNull TextView socialTextProofNudgeOnTop,
      @NonNull TextView socialTextProofNudgeOnWholesaleBadge, @NonNull TextView tvBrandDec,
      @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.brandShopBlackLayout = brandShopBlackLayout;
    this.brandShopPlusLayout = brandShopPlusLayout;
    this.detailButton = detailButton;
    this.imageBrandIcon = imageBrandIcon;
    this.layoutStarRating = layoutStarRating;
    this.llSeller = llSeller;
    this.productCarrierBadgeLayout = productCarrierBadgeLayout;
    this.productCarrierBadgeLayoutContainer = productCarrierBadgeLayoutContainer;
    this.productTopBadgeLayout = productTopBadgeLayout;
    this.productTopBadgeLayoutBottom = productTopBadgeLayoutBottom;
    this.productTopBadgeLayoutContainer = productTopBadgeLayoutContainer;
    this.productTopBadgeLayoutContainerBottom = productTopBadgeLayoutContainerBottom;
    this.productWholesaleBadgeLayout = productWholesaleBadgeLayout;
    this.productWholesaleBadgeLayoutContainer = productWholesaleBadgeLayoutContainer;
    this.rdsSingleStarRating = rdsSingleStarRating;
    this.rdsStarRating = rdsStarRating;
    this.rdsStarRatingGroup = rdsStarRatingGroup;
    this.rdsStarRatingOnBadge = rdsStarRatingOnBadge;
    this.rdsStarRatingOnBadgeBottom = rdsStarRatingOnBadgeBottom;
    this.reviewImagesFlexbox = reviewImagesFlexbox;
    this.socialProofAutoScrollView = socialProofAutoScrollView;
    this.socialProofFlexbox = socialProofFlexbox;
    this.socialProofLayout = socialProofLayout;
    this.socialProofText = socialProofText;
    this.socialTextProofNudgeOnBadge = socialTextProofNudgeOnBadge;
    this.socialTextProofNudgeOnBadgeBottom = socialTextProofNudgeOnBadgeBottom;
    this.socialTextProofNudgeOnCarrierBadge = socialTextProofNudgeOnCarrierBadge;
    this.socialTextProofNudgeOnStarRating = socialTextProofNudgeOnStarRating;
    this.socialTextProofNudgeOnTop = socialTextProofNudgeOnTop;
    this.socialTextProofNudgeOnWholesaleBadge = socialTextProofNudgeOnWholesaleBadge;
    this.tvBrandDec = tvBrandDec;
    this.tvBrandName = tvBrandName;
  }

  /**
   * Returns the same stored view on every call and does no lookup.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Tries each id in a fixed order and stops at the first null. It then either builds the binding
   * from all 33 views or throws for that one missing id. Lookups after the failure are never made,
   * so a layout that lacks several ids shows them one at a time across runs.
   */
  @NonNull
  public static ProductDetailViewTopPlatformBadgeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value outlives the break and still names the
    // lookup that failed.
    int id;
    // A break from any step jumps past the return to the code after the block. That code is
    // reached only when some lookup returned null.
    missingId: {
      // id is set before each lookup, so at any break it holds exactly the id just tried.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.brand_shop_black_layout;
      BlackBrandShopView brandShopBlackLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandShopBlackLayout == null) {
        break missingId;
      }

      id = R.id.brand_shop_plus_layout;
      FashionBrandShopView brandShopPlusLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandShopPlusLayout == null) {
        break missingId;
      }

      id = R.id.detail_button;
      ButtonComponentView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.image_brand_icon;
      RoundedImageView imageBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBrandIcon == null) {
        break missingId;
      }

      id = R.id.layout_star_rating;
      ConstraintLayout layoutStarRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutStarRating == null) {
        break missingId;
      }

      // Example: if ll_seller is absent while the six earlier ids resolve, the break fires here
      // with id set to R.id.ll_seller. The exception message then ends with that resource's name,
      // and the 26 later ids are never checked.
      id = R.id.ll_seller;
      RelativeLayout llSeller = ViewBindings.findChildViewById(rootView, id);
      if (llSeller == null) {
        break missingId;
      }

      id = R.id.product_carrier_badge_layout;
      FlexboxLayout productCarrierBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (productCarrierBadgeLayout == null) {
        break missingId;
      }

      id = R.id.product_carrier_badge_layout_container;
      ConstraintLayout productCarrierBadgeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (productCarrierBadgeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.product_top_badge_layout;
      FlexboxLayout productTopBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (productTopBadgeLayout == null) {
        break missingId;
      }

      id = R.id.product_top_badge_layout_bottom;
      FlexboxLayout productTopBadgeLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (productTopBadgeLayoutBottom == null) {
        break missingId;
      }

      id = R.id.product_top_badge_layout_container;
      ConstraintLayout productTopBadgeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (productTopBadgeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.product_top_badge_layout_container_bottom;
      ConstraintLayout productTopBadgeLayoutContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (productTopBadgeLayoutContainerBottom == null) {
        break missingId;
      }

      id = R.id.product_wholesale_badge_layout;
      FlexboxLayout productWholesaleBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (productWholesaleBadgeLayout == null) {
        break missingId;
      }

      id = R.id.product_wholesale_badge_layout_container;
      ConstraintLayout productWholesaleBadgeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (productWholesaleBadgeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.rds_single_star_rating;
      SingleStarRatingView rdsSingleStarRating = ViewBindings.findChildViewById(rootView, id);
      if (rdsSingleStarRating == null) {
        break missingId;
      }

      id = R.id.rds_star_rating;
      StarRating rdsStarRating = ViewBindings.findChildViewById(rootView, id);
      if (rdsStarRating == null) {
        break missingId;
      }

      id = R.id.rds_star_rating_group;
      FlexboxLayout rdsStarRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdsStarRatingGroup == null) {
        break missingId;
      }

      id = R.id.rds_star_rating_on_badge;
      StarRating rdsStarRatingOnBadge = ViewBindings.findChildViewById(rootView, id);
      if (rdsStarRatingOnBadge == null) {
        break missingId;
      }

      id = R.id.rds_star_rating_on_badge_bottom;
      StarRating rdsStarRatingOnBadgeBottom = ViewBindings.findChildViewById(rootView, id);
      if (rdsStarRatingOnBadgeBottom == null) {
        break missingId;
      }

      id = R.id.review_images_flexbox;
      FlexboxLayout reviewImagesFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (reviewImagesFlexbox == null) {
        break missingId;
      }

      id = R.id.social_proof_auto_scroll_view;
      SocialProofAutoScrollView socialProofAutoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (socialProofAutoScrollView == null) {
        break missingId;
      }

      id = R.id.social_proof_flexbox;
      FlexboxLayout socialProofFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (socialProofFlexbox == null) {
        break missingId;
      }

      id = R.id.social_proof_layout;
      ConstraintLayout socialProofLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialProofLayout == null) {
        break missingId;
      }

      id = R.id.social_proof_text;
      TextView socialProofText = ViewBindings.findChildViewById(rootView, id);
      if (socialProofText == null) {
        break missingId;
      }

      id = R.id.social_text_proof_nudge_on_badge;
      TextView socialTextProofNudgeOnBadge = ViewBindings.findChildViewById(rootView, id);
      if (socialTextProofNudgeOnBadge == null) {
        break missingId;
      }

      id = R.id.social_text_proof_nudge_on_badge_bottom;
      TextView socialTextProofNudgeOnBadgeBottom = ViewBindings.findChildViewById(rootView, id);
      if (socialTextProofNudgeOnBadgeBottom == null) {
        break missingId;
      }

      id = R.id.social_text_proof_nudge_on_carrier_badge;
      TextView socialTextProofNudgeOnCarrierBadge = ViewBindings.findChildViewById(rootView, id);
      if (socialTextProofNudgeOnCarrierBadge == null) {
        break missingId;
      }

      id = R.id.social_text_proof_nudge_on_star_rating;
      TextView socialTextProofNudgeOnStarRating = ViewBindings.findChildViewById(rootView, id);
      if (socialTextProofNudgeOnStarRating == null) {
        break missingId;
      }

      id = R.id.social_text_proof_nudge_on_top;
      TextView socialTextProofNudgeOnTop = ViewBindings.findChildViewById(rootView, id);
      if (socialTextProofNudgeOnTop == null) {
        break missingId;
      }

      id = R.id.social_text_proof_nudge_on_wholesale_badge;
      TextView socialTextProofNudgeOnWholesaleBadge = ViewBindings.findChildViewById(rootView, id);
      if (socialTextProofNudgeOnWholesaleBadge == null) {
        break missingId;
      }

      id = R.id.tv_brand_dec;
      TextView tvBrandDec = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandDec == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The argument order must match the
      // constructor's parameter order. Many arguments share a type, such as the nine TextViews, so
      // swapping two of them still compiles but wires a field to the wrong view.
      return new ProductDetailViewTopPlatformBadgeBinding(rootView, barrier, brandShopBlackLayout,
          brandShopPlusLayout, detailButton, imageBrandIcon, layoutStarRating, llSeller,
          productCarrierBadgeLayout, productCarrierBadgeLayoutContainer, productTopBadgeLayout,
          productTopBadgeLayoutBottom, productTopBadgeLayoutContainer,
          productTopBadgeLayoutContainerBottom, productWholesaleBadgeLayout,
          productWholesaleBadgeLayoutContainer, rdsSingleStarRating, rdsStarRating,
          rdsStarRatingGroup, rdsStarRatingOnBadge, rdsStarRatingOnBadgeBottom,
          reviewImagesFlexbox, socialProofAutoScrollView, socialProofFlexbox, socialProofLayout,
          socialProofText, socialTextProofNudgeOnBadge, socialTextProofNudgeOnBadgeBottom,
          socialTextProofNudgeOnCarrierBadge, socialTextProofNudgeOnStarRating,
          socialTextProofNudgeOnTop, socialTextProofNudgeOnWholesaleBadge, tvBrandDec, tvBrandName);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the id's name, not as a null
    // return. A caller of bind never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Adds the layout's views to parent and binds them in one step. parent is required because the
   * views are attached to it directly.
   */
  @NonNull
  public static ProductDetailViewTopPlatformBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks explicitly despite @NonNull, because that annotation does not stop a null at run
    // time. A null parent fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to parent. Its return
    // value is not needed, since bind works from parent.
    inflater.inflate(R.layout.product_detail_view_top_platform_badge, parent);
    // Binding against parent makes parent the root. If inflate runs twice on the same parent, its
    // views are added twice, and the id lookups may resolve to views from either copy.
    return bind(parent);
  }
}
