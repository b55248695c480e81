/*
 * Holds direct references to the views of one inflated layout, so callers reach each view without
 * repeated id lookups. A caller either calls inflate, which builds the layout and passes its root
 * to bind, or passes an already inflated root straight to bind. bind looks up every child by
 * resource id in a fixed order, stops at the first id it cannot find, and throws with that id's
 * resource name. Only when all are found does it call the private constructor, which keeps the
 * root LinearLayout and the views in final fields. No view state is changed along the way.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.FacilityDetailViewV2;
import com.telvilia.mobile.domain.travel.tdp.widget.ItemListHeaderViewV2;
import com.telvilia.mobile.domain.travel.tdp.widget.NotificationTextListAccommodationView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelDetailPageAboveTheFoldPriceAccommodationViewV2;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelDetailUWidgetView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiBackgroundTextView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingViewV2;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackSummaryView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackTextView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.units.FillTab;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field has passed a
 * null check and pointed into the root's hierarchy when bind ran.
 */
public final class LayoutTravelDetailAboveTheFoldAccommodationBinding implements ViewBinding {
  /**
   * The layout's top view, handed back by getRoot; bind casts it to LinearLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class placed under this id satisfies bind; the same holds
   * for the other View-typed fields.
   */
  @NonNull
  public final View aboveDividerOfFacilityDetail;

  @NonNull
  public final View aboveDividerOfLayoutHeader;

  @NonNull
  public final TravelTextView addressDescription;

  @NonNull
  public final View belowDividerOfActionButtonsV2;

  @NonNull
  public final TravelBadgeImageListView benefitBadgeImages;

  @NonNull
  public final Tag benefitTag;

  /**
   * bind only stores this reference and attaches no adapter, so the pager shows nothing until a
   * holder of the binding configures it.
   */
  @NonNull
  public final ViewPager2 bestProductReviewViewPager;

  @NonNull
  public final FillTab bestReviewTab;

  @NonNull
  public final View bestReviewTopDivider;

  @NonNull
  public final FlexboxLayout discountFlexLayout;

  @NonNull
  public final FacilityDetailViewV2 facilityDetail;

  /**
   * Bound on its own rather than reached through facilityDetail, since both are searched for from
   * the root; bind does not require one to sit inside the other.
   */
  @NonNull
  public final FrameLayout facilityDetailLayout;

  @NonNull
  public final LinearLayout gradeReviewScoreLayout;

  @NonNull
  public final TravelMultiTextAttributeView infoDescriptionText;

  /**
   * Both this and infoDescriptionText are required and bound at once, as are priceView/priceViewV2
   * and reviewRating/reviewRatingV2; bind never chooses between such pairs, so the layout must
   * contain both and the caller decides which to use.
   */
  @NonNull
  public final TravelMultiTextAttributeView infoDescriptionTextV2;

  @NonNull
  public final LinearLayout layoutBelowInfo;

  @NonNull
  public final TravelTextView layoutHeaderTitle;

  @NonNull
  public final ItemListHeaderViewV2 layoutHeaderV2;

  @NonNull
  public final NotificationTextListAccommodationView layoutPromotionInfo;

  @NonNull
  public final TravelDetailUWidgetView priceView;

  @NonNull
  public final TravelDetailPageAboveTheFoldPriceAccommodationViewV2 priceViewV2;

  @NonNull
  public final CoupangTextView promotionInfoTitle;

  @NonNull
  public final TravelPageReviewRatingView reviewRating;

  @NonNull
  public final TravelPageReviewRatingViewV2 reviewRatingV2;

  @NonNull
  public final TravelRocketWowCashBackSummaryView rocketWowCashBackBenefit;

  @NonNull
  public final TravelRocketWowCashBackTextView rocketWowCashBackText;

  @NonNull
  public final TextView taxDescriptionTextV2;

  @NonNull
  public final TextView textGrade;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleLocalLanguage;

  @NonNull
  public final TravelMultiBackgroundTextView urgencyMessagesMultiBackgroundText;

  /**
   * Takes its arguments in the same order bind passes them and does no checking of its own; the
   * non-null guarantee rests entirely on bind's lookups.
   */
  private LayoutTravelDetailAboveTheFoldAccommodationBinding(@NonNull LinearLayout rootView,
      @NonNull View aboveDividerOfFacilityDetail, @NonNull View aboveDividerOfLayoutHeader,
      @NonNull TravelTextView addressDescription, @NonNull View belowDividerOfActionButtonsV2,
      @NonNull TravelBadgeImageListView benefitBadgeImages, @NonNull Tag benefitTag,
      @NonNull ViewPager2 bestProductReviewViewPager, @NonNull FillTab bestReviewTab,
      @NonNull View bestReviewTopDivider, @NonNull FlexboxLayout discountFlexLayout,
      @NonNull FacilityDetailViewV2 facilityDetail, @NonNull FrameLayout facilityDetailLayout,
      @NonNull LinearLayout gradeReviewScoreLayout,
      @NonNull TravelMultiTextAttributeView infoDescriptionText,
      @NonNull TravelMultiTextAttributeView infoDescriptionTextV2,
      @NonNull LinearLayout layoutBelowInfo, @NonNull TravelTextView layoutHeaderTitle,
      @NonNull ItemListHeaderViewV2 layoutHeaderV2,
      @NonNull NotificationTextListAccommodationView layoutPromotionInfo,
      @NonNull TravelDetailUWidgetView priceView,
      @NonNull TravelDetailPageAboveTheFoldPriceAccommodationViewV2 priceViewV2,
      @NonNull CoupangTextView promotionInfoTitle, @NonNull TravelPageReviewRatingView reviewRating,
      @NonNull TravelPageReviewRatingViewV2 reviewRatingV2,
      @NonNull TravelRocketWowCashBackSummaryView rocketWowCashBackBenefit,
      @NonNull TravelRocketWowCashBackTextView rocketWowCashBackText,
      @NonNull TextView taxDescriptionTextV2, @NonNull TextView textGrade,
      @NonNull TextView textTitle, @NonNull TextView textTitleLocalLanguage,
      @NonNull TravelMultiBackgroundTextView urgencyMessagesMultiBackgroundText) {
    // Stores references only; the views themselves are left exactly as inflated.
    this.rootView = rootView;
    this.aboveDividerOfFacilityDetail = aboveDividerOfFacilityDetail;
    this.aboveDividerOfLayoutHeader = aboveDividerOfLayoutHeader;
    this.addressDescription = addressDescription;
    this.belowDividerOfActionButtonsV2 = belowDividerOfActionButtonsV2;
    this.benefitBadgeImages = benefitBadgeImages;
    this.benefitTag = benefitTag;
    this.bestProductReviewViewPager = bestProductReviewViewPager;
    this.bestReviewTab = bestReviewTab;
    this.bestReviewTopDivider = bestReviewTopDivider;
    this.discountFlexLayout = discountFlexLayout;
    this.facilityDetail = facilityDetail;
    this.facilityDetailLayout = facilityDetailLayout;
    this.gradeReviewScoreLayout = gradeReviewScoreLayout;
    this.infoDescriptionText = infoDescriptionText;
    this.infoDescriptionTextV2 = infoDescriptionTextV2;
    this.layoutBelowInfo = layoutBelowInfo;
    this.layoutHeaderTitle = layoutHeaderTitle;
    this.layoutHeaderV2 = layoutHeaderV2;
    this.layoutPromotionInfo = layoutPromotionInfo;
    this.priceView = priceView;
    this.priceViewV2 = priceViewV2;
    this.promotionInfoTitle = promotionInfoTitle;
    this.reviewRating = reviewRating;
    this.reviewRatingV2 = reviewRatingV2;
    this.rocketWowCashBackBenefit = rocketWowCashBackBenefit;
    this.rocketWowCashBackText = rocketWowCashBackText;
    this.taxDescriptionTextV2 = taxDescriptionTextV2;
    this.textGrade = textGrade;
    this.textTitle = textTitle;
    this.textTitleLocalLanguage = textTitleLocalLanguage;
    this.urgencyMessagesMultiBackgroundText = urgencyMessagesMultiBackgroundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance bind received, not a copy, so changes made through it
    // affect the live hierarchy.
    return rootView;
  }

  /**
   * Builds a fresh copy of the layout and binds it. parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static LayoutTravelDetailAboveTheFoldAccommodationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the call returns the layout's own
    // root instead of parent. A non-null parent still lets the inflater give that root layout
    // params suited to parent.
    View root = inflater.inflate(R.layout.layout_travel_detail_above_the_fold_accommodation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the root joins parent before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind leaves inflate at this point, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Binds a root inflated elsewhere. rootView must be a LinearLayout holding every id below. Views
   * are found by searching beneath rootView, so an id carried only by rootView itself does not
   * count.
   */
  @NonNull
  public static LayoutTravelDetailAboveTheFoldAccommodationBinding bind(@NonNull View rootView) {
    // Every view below is required; the id of the first missing one is reported.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the id that was not
    // found. The labelled block sends every failed check to the single throw after it, while
    // success returns from inside the block and never reaches that throw.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are absent only the
      // first in this order is reported; with both text_grade and text_title absent, the error
      // names text_grade.
      id = R.id.above_divider_of_facility_detail;
      View aboveDividerOfFacilityDetail = ViewBindings.findChildViewById(rootView, id);
      if (aboveDividerOfFacilityDetail == null) {
        break missingId;
      }

      id = R.id.above_divider_of_layout_header;
      View aboveDividerOfLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboveDividerOfLayoutHeader == null) {
        break missingId;
      }

      id = R.id.address_description;
      // The variable's declared type decides the cast applied to the found view, so a view of a
      // different class under this id fails with ClassCastException instead of the missing-view
      // error.
      TravelTextView addressDescription = ViewBindings.findChildViewById(rootView, id);
      if (addressDescription == null) {
        break missingId;
      }

      id = R.id.below_divider_of_action_buttons_v2;
      View belowDividerOfActionButtonsV2 = ViewBindings.findChildViewById(rootView, id);
      if (belowDividerOfActionButtonsV2 == null) {
        break missingId;
      }

      id = R.id.benefit_badge_images;
      TravelBadgeImageListView benefitBadgeImages = ViewBindings.findChildViewById(rootView, id);
      if (benefitBadgeImages == null) {
        break missingId;
      }

      id = R.id.benefit_tag;
      Tag benefitTag = ViewBindings.findChildViewById(rootView, id);
      if (benefitTag == null) {
        break missingId;
      }

      id = R.id.best_product_review_view_pager;
      ViewPager2 bestProductReviewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bestProductReviewViewPager == null) {
        break missingId;
      }

      id = R.id.best_review_tab;
      FillTab bestReviewTab = ViewBindings.findChildViewById(rootView, id);
      if (bestReviewTab == null) {
        break missingId;
      }

      id = R.id.best_review_top_divider;
      View bestReviewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (bestReviewTopDivider == null) {
        break missingId;
      }

      id = R.id.discount_flex_layout;
      FlexboxLayout discountFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountFlexLayout == null) {
        break missingId;
      }

      id = R.id.facility_detail;
      // Found independently of facilityDetailLayout below, so the result does not depend on how
      // the two are nested in the layout file.
      FacilityDetailViewV2 facilityDetail = ViewBindings.findChildViewById(rootView, id);
      if (facilityDetail == null) {
        break missingId;
      }

      id = R.id.facility_detail_layout;
      FrameLayout facilityDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (facilityDetailLayout == null) {
        break missingId;
      }

      id = R.id.grade_review_score_layout;
      LinearLayout gradeReviewScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeReviewScoreLayout == null) {
        break missingId;
      }

      id = R.id.info_description_text;
      TravelMultiTextAttributeView infoDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (infoDescriptionText == null) {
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

      id = R.id.layout_header_title;
      TravelTextView layoutHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTitle == null) {
        break missingId;
      }

      id = R.id.layout_header_v2;
      ItemListHeaderViewV2 layoutHeaderV2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderV2 == null) {
        break missingId;
      }

      id = R.id.layout_promotion_info;
      NotificationTextListAccommodationView layoutPromotionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionInfo == null) {
        break missingId;
      }

      id = R.id.price_view;
      TravelDetailUWidgetView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.price_view_v2;
      TravelDetailPageAboveTheFoldPriceAccommodationViewV2 priceViewV2 = ViewBindings.findChildViewById(rootView, id);
      if (priceViewV2 == null) {
        break missingId;
      }

      id = R.id.promotion_info_title;
      CoupangTextView promotionInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionInfoTitle == null) {
        break missingId;
      }

      id = R.id.review_rating;
      TravelPageReviewRatingView reviewRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewRating == null) {
        break missingId;
      }

      id = R.id.review_rating_v2;
      TravelPageReviewRatingViewV2 reviewRatingV2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingV2 == null) {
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
      // Held as a plain TextView, so any TextView subclass under this id is accepted.
      TextView taxDescriptionTextV2 = ViewBindings.findChildViewById(rootView, id);
      if (taxDescriptionTextV2 == null) {
        break missingId;
      }

      id = R.id.text_grade;
      TextView textGrade = ViewBindings.findChildViewById(rootView, id);
      if (textGrade == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_local_language;
      TextView textTitleLocalLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLocalLanguage == null) {
        break missingId;
      }

      id = R.id.urgency_messages_multi_background_text;
      TravelMultiBackgroundTextView urgencyMessagesMultiBackgroundText = ViewBindings.findChildViewById(rootView, id);
      if (urgencyMessagesMultiBackgroundText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast of rootView here is the one place the
      // root's own class is checked, and it happens after all child lookups.
      return new LayoutTravelDetailAboveTheFoldAccommodationBinding((LinearLayout) rootView,
          aboveDividerOfFacilityDetail, aboveDividerOfLayoutHeader, addressDescription,
          belowDividerOfActionButtonsV2, benefitBadgeImages, benefitTag, bestProductReviewViewPager,
          bestReviewTab, bestReviewTopDivider, discountFlexLayout, facilityDetail,
          facilityDetailLayout, gradeReviewScoreLayout, infoDescriptionText, infoDescriptionTextV2,
          layoutBelowInfo, layoutHeaderTitle, layoutHeaderV2, layoutPromotionInfo, priceView,
          priceViewV2, promotionInfoTitle, reviewRating, reviewRatingV2, rocketWowCashBackBenefit,
          rocketWowCashBackText, taxDescriptionTextV2, textGrade, textTitle, textTitleLocalLanguage,
          urgencyMessagesMultiBackgroundText);
    }
    // Converts the numeric id into its package:type/entry resource name, so a missing text_title
    // is reported with a name ending in id/text_title rather than as an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can hold a partly filled binding; the
    // exception is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
