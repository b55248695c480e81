/*
 * Binds the layout layout_travel_detail_above_the_fold, whose root is a LinearLayout, to typed
 * references for twenty-three of its descendant views. A caller can go through inflate, which
 * builds the tree from that resource and hands it to bind, or pass an already inflated tree
 * straight to bind. bind looks up each required child by resource id and throws at the first one
 * it cannot find. Otherwise it passes all of them to the private constructor, so every field of
 * any instance is non-null. Beyond these view references the class holds no state.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.review.view.TravelBestProductReviewView;
import com.telvilia.mobile.domain.travel.tdp.widget.NotificationTextListView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCommonPriceView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelDetailPageAboveTheFoldPriceAccommodationViewV2;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelDetailUWidgetView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackSummaryView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackTextView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutTravelDetailAboveTheFoldBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to LinearLayout; it stays private and is reached
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TravelTextView addressDescription;

  @NonNull
  public final View belowDividerOfActionButtons;

  @NonNull
  public final TravelBadgeImageListView benefitBadgeImages;

  @NonNull
  public final TravelBestProductReviewView bestProductReview;

  /**
   * Five fields share the type TravelMultiListOfTextAttributeListView: this one,
   * guaranteeMessages, productDescriptions, topDescriptions and unitPriceDescriptions. Only their
   * ids tell them apart, so pairing a lookup in bind with the wrong field would still compile.
   */
  @NonNull
  public final TravelMultiListOfTextAttributeListView bestPromotions;

  @NonNull
  public final FlexboxLayout discountFlexLayout;

  @NonNull
  public final TravelMultiListOfTextAttributeListView guaranteeMessages;

  @NonNull
  public final TravelMultiTextAttributeView infoDescriptionTextV2;

  @NonNull
  public final LinearLayout layoutBelowInfo;

  @NonNull
  public final LinearLayout layoutDivider;

  @NonNull
  public final NotificationTextListView layoutPromotionInfo;

  @NonNull
  public final TravelDetailUWidgetView priceUwidgetView;

  /**
   * priceView and priceViewV2 are separate children with their own ids and types, and bind
   * requires both, so the layout has to contain both for binding to succeed.
   */
  @NonNull
  public final TravelCommonPriceView priceView;

  @NonNull
  public final TravelDetailPageAboveTheFoldPriceAccommodationViewV2 priceViewV2;

  @NonNull
  public final TravelMultiListOfTextAttributeListView productDescriptions;

  @NonNull
  public final TravelTextView rentalPeriodText;

  @NonNull
  public final TravelPageReviewRatingView reviewRating;

  @NonNull
  public final TravelRocketWowCashBackSummaryView rocketWowCashBackBenefit;

  @NonNull
  public final TravelRocketWowCashBackTextView rocketWowCashBackText;

  /**
   * Declared as a plain TextView, unlike the TravelTextView fields; the view under
   * tax_description_text_v2 must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView taxDescriptionTextV2;

  @NonNull
  public final TravelTextView textTitle;

  @NonNull
  public final TravelMultiListOfTextAttributeListView topDescriptions;

  @NonNull
  public final TravelMultiListOfTextAttributeListView unitPriceDescriptions;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument;
   * the constructor stores the references as given, with no checks of its own.
   */
  private LayoutTravelDetailAboveTheFoldBinding(@NonNull LinearLayout rootView,
      @NonNull TravelTextView addressDescription, @NonNull View belowDividerOfActionButtons,
      @NonNull TravelBadgeImageListView benefitBadgeImages,
      @NonNull TravelBestProductReviewView bestProductReview,
      @NonNull TravelMultiListOfTextAttributeListView bestPromotions,
      @NonNull FlexboxLayout discountFlexLayout,
      @NonNull TravelMultiListOfTextAttributeListView guaranteeMessages,
      @NonNull TravelMultiTextAttributeView infoDescriptionTextV2,
      @NonNull LinearLayout layoutBelowInfo, @NonNull LinearLayout layoutDivider,
      @NonNull NotificationTextListView layoutPromotionInfo,
      @NonNull TravelDetailUWidgetView priceUwidgetView, @NonNull TravelCommonPriceView priceView,
      @NonNull TravelDetailPageAboveTheFoldPriceAccommodationViewV2 priceViewV2,
      @NonNull TravelMultiListOfTextAttributeListView productDescriptions,
      @NonNull TravelTextView rentalPeriodText, @NonNull TravelPageReviewRatingView reviewRating,
      @NonNull TravelRocketWowCashBackSummaryView rocketWowCashBackBenefit,
      @NonNull TravelRocketWowCashBackTextView rocketWowCashBackText,
      @NonNull TextView taxDescriptionTextV2, @NonNull TravelTextView textTitle,
      @NonNull TravelMultiListOfTextAttributeListView topDescriptions,
      @NonNull TravelMultiListOfTextAttributeListView unitPriceDescriptions) {
    this.rootView = rootView;
    this.addressDescription = addressDescription;
    this.belowDividerOfActionButtons = belowDividerOfActionButtons;
    this.benefitBadgeImages = benefitBadgeImages;
    this.bestProductReview = bestProductReview;
    this.bestPromotions = bestPromotions;
    this.discountFlexLayout = discountFlexLayout;
    this.guaranteeMessages = guaranteeMessages;
    this.infoDescriptionTextV2 = infoDescriptionTextV2;
    this.layoutBelowInfo = layoutBelowInfo;
    this.layoutDivider = layoutDivider;
    this.layoutPromotionInfo = layoutPromotionInfo;
    this.priceUwidgetView = priceUwidgetView;
    this.priceView = priceView;
    this.priceViewV2 = priceViewV2;
    this.productDescriptions = productDescriptions;
    this.rentalPeriodText = rentalPeriodText;
    this.reviewRating = reviewRating;
    this.rocketWowCashBackBenefit = rocketWowCashBackBenefit;
    this.rocketWowCashBackText = rocketWowCashBackText;
    this.taxDescriptionTextV2 = taxDescriptionTextV2;
    this.textTitle = textTitle;
    this.topDescriptions = topDescriptions;
    this.unitPriceDescriptions = unitPriceDescriptions;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use the root as a
   * layout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds the result. With attachToParent true the parent must be
   * non-null, because it is then used directly to add the view.
   */
  @NonNull
  public static LayoutTravelDetailAboveTheFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it only supplies layout
    // parameters for the root; with a null parent none are generated. Attaching here instead would
    // make the inflater return the parent rather than the new root, which is not the view this
    // binding wraps.
    View root = inflater.inflate(R.layout.layout_travel_detail_above_the_fold, parent, false);
    // The root is added as the last child of the parent, after inflation is complete.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below root, so it finds the same children whether or not root was just
    // attached.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. The root must be a LinearLayout. Any other type fails the cast
   * when the instance is built, with ClassCastException rather than the missing-view error, and
   * only after every child was found.
   */
  @NonNull
  public static LayoutTravelDetailAboveTheFoldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each lookup and left as is on break, so after the block it holds exactly
    // the id whose lookup failed, and all twenty-three failures share the single throw below.
    // Lookups run in alphabetical order of id name. If guarantee_messages and text_title are both
    // absent, the search stops at guarantee_messages, the seventh, and text_title is never
    // checked.
    missingId: {
      id = R.id.address_description;
      // findChildViewById is generic and its result type is inferred from this local, so a view of
      // another class under this id fails here with ClassCastException instead of taking the
      // break; the same holds for every lookup below.
      TravelTextView addressDescription = ViewBindings.findChildViewById(rootView, id);
      if (addressDescription == null) {
        break missingId;
      }

      id = R.id.below_divider_of_action_buttons;
      View belowDividerOfActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (belowDividerOfActionButtons == null) {
        break missingId;
      }

      id = R.id.benefit_badge_images;
      TravelBadgeImageListView benefitBadgeImages = ViewBindings.findChildViewById(rootView, id);
      if (benefitBadgeImages == null) {
        break missingId;
      }

      id = R.id.best_product_review;
      TravelBestProductReviewView bestProductReview = ViewBindings.findChildViewById(rootView, id);
      if (bestProductReview == null) {
        break missingId;
      }

      id = R.id.best_promotions;
      TravelMultiListOfTextAttributeListView bestPromotions = ViewBindings.findChildViewById(rootView, id);
      if (bestPromotions == null) {
        break missingId;
      }

      id = R.id.discount_flex_layout;
      FlexboxLayout discountFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountFlexLayout == null) {
        break missingId;
      }

      id = R.id.guarantee_messages;
      TravelMultiListOfTextAttributeListView guaranteeMessages = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeMessages == null) {
        break missingId;
      }

      id = R.id.info_description_text_v2;
      TravelMultiTextAttributeView infoDescriptionTextV2 = ViewBindings.findChildViewById(rootView, id);
      if (infoDescriptionTextV2 == null) {
        break missingId;
      }

      id = R.id.layout_below_info;
      LinearLayout layoutBelowInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBelowInfo == null) {
        break missingId;
      }

      id = R.id.layout_divider;
      LinearLayout layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.layout_promotion_info;
      NotificationTextListView layoutPromotionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionInfo == null) {
        break missingId;
      }

      id = R.id.price_uwidget_view;
      TravelDetailUWidgetView priceUwidgetView = ViewBindings.findChildViewById(rootView, id);
      if (priceUwidgetView == null) {
        break missingId;
      }

      id = R.id.price_view;
      TravelCommonPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.price_view_v2;
      TravelDetailPageAboveTheFoldPriceAccommodationViewV2 priceViewV2 = ViewBindings.findChildViewById(rootView, id);
      if (priceViewV2 == null) {
        break missingId;
      }

      id = R.id.product_descriptions;
      TravelMultiListOfTextAttributeListView productDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptions == null) {
        break missingId;
      }

      id = R.id.rental_period_text;
      TravelTextView rentalPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (rentalPeriodText == null) {
        break missingId;
      }

      id = R.id.review_rating;
      TravelPageReviewRatingView reviewRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewRating == null) {
        break missingId;
      }

      id = R.id.rocket_wow_cash_back_benefit;
      TravelRocketWowCashBackSummaryView rocketWowCashBackBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rocketWowCashBackBenefit == null) {
        break missingId;
      }

      id = R.id.rocket_wow_cash_back_text;
      TravelRocketWowCashBackTextView rocketWowCashBackText = ViewBindings.findChildViewById(rootView, id);
      if (rocketWowCashBackText == null) {
        break missingId;
      }

      id = R.id.tax_description_text_v2;
      TextView taxDescriptionTextV2 = ViewBindings.findChildViewById(rootView, id);
      if (taxDescriptionTextV2 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TravelTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.top_descriptions;
      TravelMultiListOfTextAttributeListView topDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (topDescriptions == null) {
        break missingId;
      }

      id = R.id.unit_price_descriptions;
      TravelMultiListOfTextAttributeListView unitPriceDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceDescriptions == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the cast of rootView is the one place
      // where the type of the root itself is checked.
      return new LayoutTravelDetailAboveTheFoldBinding((LinearLayout) rootView, addressDescription,
          belowDividerOfActionButtons, benefitBadgeImages, bestProductReview, bestPromotions,
          discountFlexLayout, guaranteeMessages, infoDescriptionTextV2, layoutBelowInfo,
          layoutDivider, layoutPromotionInfo, priceUwidgetView, priceView, priceViewV2,
          productDescriptions, rentalPeriodText, reviewRating, rocketWowCashBackBenefit,
          rocketWowCashBackText, taxDescriptionTextV2, textTitle, topDescriptions,
          unitPriceDescriptions);
    }
    // getResourceName turns the numeric id into its full name, with package, type and entry, so
    // the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever gets a partly bound instance; a layout that lacks any of
    // these views fails at bind time, not later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
