/*
 * Binds an item card layout whose views are inflated directly into a caller-supplied parent, so
 * that parent becomes the root returned by getRoot. inflate adds the layout's views to parent and
 * then runs bind on parent. bind resolves fifteen children by id, among them two Barriers, four
 * FlexboxLayouts, a Tag, a StarRating and a PricingUnit. It throws a NullPointerException naming
 * the first child that is missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.units.PricingUnit;
import com.google.android.flexbox.FlexboxLayout;

/**
 * rootView is a plain View rather than a concrete layout type because it is whatever view bind was
 * given, which is the parent when called from inflate.
 */
public final class CommonItemAnchorWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PricingUnit anchorPricingUnit;

  @NonNull
  public final FlexboxLayout badges;

  @NonNull
  public final FlexboxLayout bottomBadgeContainer;

  @NonNull
  public final FlexboxLayout brandInfoFlexbox;

  @NonNull
  public final FlexboxLayout couponBadge;

  @NonNull
  public final ImageView defaultWowBadge;

  @NonNull
  public final Tag discountRateBadge;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout nativePricingUnit;

  /**
   * Barrier is a ConstraintLayout helper view, so it has an id and is looked up like any other
   * child even though it draws nothing.
   */
  @NonNull
  public final Barrier pricingAreaBottomBarrier;

  @NonNull
  public final Barrier pricingAreaTopBarrier;

  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final TextView soldOutText;

  @NonNull
  public final StarRating starRating;

  @NonNull
  public final TextView title;

  private CommonItemAnchorWidgetBinding(@NonNull View rootView,
      @NonNull PricingUnit anchorPricingUnit, @NonNull FlexboxLayout badges,
      @NonNull FlexboxLayout bottomBadgeContainer, @NonNull FlexboxLayout brandInfoFlexbox,
      @NonNull FlexboxLayout couponBadge, @NonNull ImageView defaultWowBadge,
      @NonNull Tag discountRateBadge, @NonNull ImageView imageView,
      @NonNull ConstraintLayout nativePricingUnit, @NonNull Barrier pricingAreaBottomBarrier,
      @NonNull Barrier pricingAreaTopBarrier, @NonNull LegoContainerView sduiPriceInfo,
      @NonNull TextView soldOutText, @NonNull StarRating starRating, @NonNull TextView title) {
    this.rootView = rootView;
    this.anchorPricingUnit = anchorPricingUnit;
    this.badges = badges;
    this.bottomBadgeContainer = bottomBadgeContainer;
    this.brandInfoFlexbox = brandInfoFlexbox;
    this.couponBadge = couponBadge;
    this.defaultWowBadge = defaultWowBadge;
    this.discountRateBadge = discountRateBadge;
    this.imageView = imageView;
    this.nativePricingUnit = nativePricingUnit;
    this.pricingAreaBottomBarrier = pricingAreaBottomBarrier;
    this.pricingAreaTopBarrier = pricingAreaTopBarrier;
    this.sduiPriceInfo = sduiPriceInfo;
    this.soldOutText = soldOutText;
    this.starRating = starRating;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required here. inflate(int, ViewGroup) with a non-null root attaches the inflated
   * views to parent, and bind then searches parent, so there is no attachToParent flag and no
   * separate root view.
   */
  @NonNull
  public static CommonItemAnchorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with the message
    // parent before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_item_anchor_widget, parent);
    // Binds parent rather than the return value of inflate; with a root given, inflate returns
    // that root anyway, so both refer to the parent.
    return bind(parent);
  }

  /**
   * All fifteen children are found by id and none is taken from the root by a cast, so rootView
   * can be any View whose descendants carry these ids.
   */
  @NonNull
  public static CommonItemAnchorWidgetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below, from anchor_pricing_unit to title; a failure at any step
    // skips the remaining ones and leaves id at that step's value.
    missingId: {
      id = R.id.anchor_pricing_unit;
      PricingUnit anchorPricingUnit = ViewBindings.findChildViewById(rootView, id);
      if (anchorPricingUnit == null) {
        break missingId;
      }

      id = R.id.badges;
      FlexboxLayout badges = ViewBindings.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      id = R.id.bottom_badge_container;
      FlexboxLayout bottomBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBadgeContainer == null) {
        break missingId;
      }

      id = R.id.brand_info_flexbox;
      FlexboxLayout brandInfoFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoFlexbox == null) {
        break missingId;
      }

      id = R.id.coupon_badge;
      FlexboxLayout couponBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponBadge == null) {
        break missingId;
      }

      id = R.id.default_wow_badge;
      ImageView defaultWowBadge = ViewBindings.findChildViewById(rootView, id);
      if (defaultWowBadge == null) {
        break missingId;
      }

      id = R.id.discount_rate_badge;
      Tag discountRateBadge = ViewBindings.findChildViewById(rootView, id);
      if (discountRateBadge == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its neighbours, so R.id.nativePricingUnit must
      // match the layout's id exactly as spelled.
      id = R.id.nativePricingUnit;
      ConstraintLayout nativePricingUnit = ViewBindings.findChildViewById(rootView, id);
      if (nativePricingUnit == null) {
        break missingId;
      }

      id = R.id.pricing_area_bottom_barrier;
      Barrier pricingAreaBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (pricingAreaBottomBarrier == null) {
        break missingId;
      }

      id = R.id.pricing_area_top_barrier;
      Barrier pricingAreaTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (pricingAreaTopBarrier == null) {
        break missingId;
      }

      id = R.id.sdui_price_info;
      LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sduiPriceInfo == null) {
        break missingId;
      }

      id = R.id.sold_out_text;
      TextView soldOutText = ViewBindings.findChildViewById(rootView, id);
      if (soldOutText == null) {
        break missingId;
      }

      id = R.id.star_rating;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed unchanged, so getRoot returns exactly the view given to bind, the
      // parent when called from inflate.
      return new CommonItemAnchorWidgetBinding(rootView, anchorPricingUnit, badges,
          bottomBadgeContainer, brandInfoFlexbox, couponBadge, defaultWowBadge, discountRateBadge,
          imageView, nativePricingUnit, pricingAreaBottomBarrier, pricingAreaTopBarrier,
          sduiPriceInfo, soldOutText, starRating, title);
    }
    // For example, if the layout has no star_rating view, every earlier check passes, id is
    // R.id.star_rating, and the message ends in id/star_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
