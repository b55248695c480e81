/*
 * Collects twenty-six views of the product_detail_view_top_badge layout into typed, final fields.
 * These include badge flexboxes with their containers, star ratings, brand shop views, a detail
 * button and social proof texts. inflate attaches the layout to a caller's parent and hands that
 * parent to bind. bind checks every id in a fixed order inside a labeled block. It constructs the
 * binding only when all are found, and otherwise throws an exception naming the first absent id.
 * No instance exists with a missing view, so callers can use every field without null checks.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.SingleStarRatingView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.brandshop.BlackBrandShopView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.brandshop.FashionBrandShopView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges.SocialProofAutoScrollView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewTopBadgeBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate it is the parent passed in, so getRoot does not return a
   * view created from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A Barrier is a ConstraintLayout helper and still a View, so it is found and held like any
   * other child; bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Project view classes such as this one are cast to their exact declared type in bind, so a
   * layout that uses a different class for this id fails at runtime.
   */
  @NonNull
  public final BlackBrandShopView brandShopBlackLayout;

  @NonNull
  public final FashionBrandShopView brandShopFashionLayout;

  @NonNull
  public final TextView brandShopWithText;

  @NonNull
  public final ButtonComponentView detailButton;

  @NonNull
  public final ConstraintLayout layoutStarRating;

  /**
   * Each badge FlexboxLayout has a matching ConstraintLayout container field found under its own
   * id, so both ids must exist for bind to succeed.
   */
  @NonNull
  public final FlexboxLayout productCarrierBadgeLayout;

  @NonNull
  public final ConstraintLayout productCarrierBadgeLayoutContainer;

  @NonNull
  public final FlexboxLayout productTopBadgeLayout;

  @NonNull
  public final ConstraintLayout productTopBadgeLayoutContainer;

  @NonNull
  public final FlexboxLayout productWholesaleBadgeLayout;

  @NonNull
  public final ConstraintLayout productWholesaleBadgeLayoutContainer;

  @NonNull
  public final SingleStarRatingView rdsSingleStarRating;

  /**
   * The id rds_star_rating is also used by the store badge binding. Each binding searches only
   * under the root it is given, so the two do not clash unless both layouts sit under one root.
   */
  @NonNull
  public final StarRating rdsStarRating;

  @NonNull
  public final FlexboxLayout rdsStarRatingGroup;

  @NonNull
  public final StarRating rdsStarRatingOnBadge;

  @NonNull
  public final FlexboxLayout reviewImagesFlexbox;

  /**
   * Required like the rest; a layout without social_proof_auto_scroll_view makes bind throw even
   * if all other views are present.
   */
  @NonNull
  public final SocialProofAutoScrollView socialProofAutoScrollView;

  @NonNull
  public final FlexboxLayout socialProofFlexbox;

  @NonNull
  public final ConstraintLayout socialProofLayout;

  @NonNull
  public final TextView socialProofText;

  /**
   * All five nudge TextViews are required; a layout that omits any one, for example
   * on_wholesale_badge, makes bind throw although the other four were found.
   */
  @NonNull
  public final TextView socialTextProofNudgeOnBadge;

  @NonNull
  public final TextView socialTextProofNudgeOnCarrierBadge;

  @NonNull
  public final TextView socialTextProofNudgeOnStarRating;

  @NonNull
  public final TextView socialTextProofNudgeOnTop;

  @NonNull
  public final TextView socialTextProofNudgeOnWholesaleBadge;

  /**
   * Takes the root plus twenty-six views in the order bind passes them. Runs of parameters share a
   * type, such as the five nudge TextViews, so reordering them without changing the call in bind
   * compiles but mixes up fields.
   */
  private ProductDetailViewTopBadgeBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull BlackBrandShopView brandShopBlackLayout,
      @NonNull FashionBrandShopView brandShopFashionLayout,
      @NonNull TextView brandShopWithText, @NonNull ButtonComponentView detailButton,
      @NonNull ConstraintLayout layoutStarRating, @NonNull FlexboxLayout productCarrierBadgeLayout,
      @NonNull ConstraintLayout productCarrierBadgeLayoutContainer,
      @NonNull FlexboxLayout productTopBadgeLayout,
      @NonNull ConstraintLayout productTopBadgeLayoutContainer,
      @NonNull FlexboxLayout productWholesaleBadgeLayout,
      @NonNull ConstraintLayout productWholesaleBadgeLayoutContainer,
      @NonNull SingleStarRatingView rdsSingleStarRating, @NonNull StarRating rdsStarRating,
      @NonNull FlexboxLayout rdsStarRatingGroup, @NonNull StarRating rdsStarRatingOnBadge,
      @NonNull FlexboxLayout reviewImagesFlexbox,
      @NonNull SocialProofAutoScrollView socialProofAutoScrollView,
      @NonNull FlexboxLayout socialProofFlexbox, @NonNull ConstraintLayout socialProofLayout,
      @NonNull TextView socialProofText, @NonNull TextView socialTextProofNudgeOnBadge,
      @NonNull TextView socialTextProofNudgeOnCarrierBadge,
      @NonNull TextView socialTextProofNudgeOnStarRating,
      @NonNull TextView socialTextProofNudgeOnTop,
      @NonNull TextView socialTextProofNudgeOnWholesaleBadge) {
    // Fields are final, so a binding never changes which views it points at after construction.
    this.rootView = rootView;
    this.barrier = barrier;
    this.brandShopBlackLayout = brandShopBlackLayout;
    this.brandShopFashionLayout = brandShopFashionLayout;
    this.brandShopWithText = brandShopWithText;
    this.detailButton = detailButton;
    this.layoutStarRating = layoutStarRating;
    this.productCarrierBadgeLayout = productCarrierBadgeLayout;
    this.productCarrierBadgeLayoutContainer = productCarrierBadgeLayoutContainer;
    this.productTopBadgeLayout = productTopBadgeLayout;
    this.productTopBadgeLayoutContainer = productTopBadgeLayoutContainer;
    this.productWholesaleBadgeLayout = productWholesaleBadgeLayout;
    this.productWholesaleBadgeLayoutContainer = productWholesaleBadgeLayoutContainer;
    this.rdsSingleStarRating = rdsSingleStarRating;
    this.rdsStarRating = rdsStarRating;
    this.rdsStarRatingGroup = rdsStarRatingGroup;
    this.rdsStarRatingOnBadge = rdsStarRatingOnBadge;
    this.reviewImagesFlexbox = reviewImagesFlexbox;
    this.socialProofAutoScrollView = socialProofAutoScrollView;
    this.socialProofFlexbox = socialProofFlexbox;
    this.socialProofLayout = socialProofLayout;
    this.socialProofText = socialProofText;
    this.socialTextProofNudgeOnBadge = socialTextProofNudgeOnBadge;
    this.socialTextProofNudgeOnCarrierBadge = socialTextProofNudgeOnCarrierBadge;
    this.socialTextProofNudgeOnStarRating = socialTextProofNudgeOnStarRating;
    this.socialTextProofNudgeOnTop = socialTextProofNudgeOnTop;
    this.socialTextProofNudgeOnWholesaleBadge = socialTextProofNudgeOnWholesaleBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view handed to bind, which after inflate is the caller's parent.
    return rootView;
  }

  /**
   * Checks twenty-six ids in declaration order through ViewBindings.findChildViewById, which
   * searches the descendants of rootView's children and skips rootView itself. It constructs the
   * binding only when every lookup is non-null, so a partly filled binding is never produced.
   */
  @NonNull
  public static ProductDetailViewTopBadgeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the view that was not found.
    int id;
    // Example: if barrier and the three brand shop views are found but detail_button is absent,
    // the fifth lookup breaks out with id equal to R.id.detail_button, the remaining twenty-one
    // lookups are skipped, and the exception names detail_button.
    missingId: {
      id = R.id.barrier;
      // The result is assigned to a Barrier local, so a view with this id but a different class
      // throws ClassCastException here rather than reaching the missing-id path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.brand_shop_black_layout;
      // When the id appears more than once under rootView, the first match in child order is
      // returned, for example after inflating this layout twice into one parent.
      BlackBrandShopView brandShopBlackLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandShopBlackLayout == null) {
        break missingId;
      }

      id = R.id.brand_shop_fashion_layout;
      FashionBrandShopView brandShopFashionLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandShopFashionLayout == null) {
        break missingId;
      }

      id = R.id.brand_shop_with_text;
      TextView brandShopWithText = ViewBindings.findChildViewById(rootView, id);
      if (brandShopWithText == null) {
        break missingId;
      }

      id = R.id.detail_button;
      ButtonComponentView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.layout_star_rating;
      ConstraintLayout layoutStarRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutStarRating == null) {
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

      id = R.id.product_top_badge_layout_container;
      ConstraintLayout productTopBadgeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (productTopBadgeLayoutContainer == null) {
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

      // Reached only after all twenty-six checks pass; the argument order mirrors the
      // constructor's parameter list.
      return new ProductDetailViewTopBadgeBinding(rootView, barrier, brandShopBlackLayout,
          brandShopFashionLayout, brandShopWithText, detailButton, layoutStarRating,
          productCarrierBadgeLayout, productCarrierBadgeLayoutContainer, productTopBadgeLayout,
          productTopBadgeLayoutContainer, productWholesaleBadgeLayout,
          productWholesaleBadgeLayoutContainer, rdsSingleStarRating, rdsStarRating,
          rdsStarRatingGroup, rdsStarRatingOnBadge, reviewImagesFlexbox, socialProofAutoScrollView,
          socialProofFlexbox, socialProofLayout, socialProofText, socialTextProofNudgeOnBadge,
          socialTextProofNudgeOnCarrierBadge, socialTextProofNudgeOnStarRating,
          socialTextProofNudgeOnTop, socialTextProofNudgeOnWholesaleBadge);
    }
    // Builds the message from the failing id's resource name; getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view surfaces to callers as this NullPointerException, carrying
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Attaches the layout to parent and then binds parent; the order is required, because before
   * inflation the child views are not under parent and bind would throw.
   */
  @NonNull
  public static ProductDetailViewTopBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before inflating, so a null parent never reaches LayoutInflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent.
    inflater.inflate(R.layout.product_detail_view_top_badge, parent);
    // bind searches all of parent, so children already there with the same ids may be bound
    // instead of the new ones.
    return bind(parent);
  }
}
