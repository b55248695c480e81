/*
 * Ties the search card layout to typed fields. bind searches under the given root for every
 * required id, stops at the first one it cannot find, and throws a NullPointerException that names
 * it; otherwise it hands all the found views to the private constructor. inflate adds the layout's
 * views directly into the caller's parent and then binds that parent, so the parent itself becomes
 * the root the binding reports. Every field is final and set once in the constructor, so a binding
 * reflects the hierarchy as it stood when bind ran. Views are only looked up and stored here;
 * nothing in this class sets their text, images or visibility.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ColorChipOptionListView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.FlexboxBelowImageGroupView;
import com.telvilia.mobile.commonui.rds.productunit.widget.ProductUnitRegionMarkView;
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.widget.saleprogress.SaleProgressView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.TextBadge;
import com.google.android.flexbox.FlexboxLayout;

public final class SearchViewItemHorizontalPurchasedProductCardViewBinding implements ViewBinding {
  /**
   * The view passed to bind; for a binding made by inflate it is the caller's parent, not a view
   * from the layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponentView addToCartButton;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final ContainerButton bottomButton;

  @NonNull
  public final FlexboxLayout brandInfoLayout;

  @NonNull
  public final ColorChipOptionListView colorOptionList;

  @NonNull
  public final ImageView defaultWowBadge;

  @NonNull
  public final ImageView defaultWowBadgeBelow;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView discountTitleText;

  @NonNull
  public final TextView discountTitleTextAbove;

  @NonNull
  public final TextView falconDeliveryDate;

  @NonNull
  public final FlexboxLayout flexboxAboveThumbnail;

  @NonNull
  public final FlexboxBelowImageGroupView flexboxBelowImageGroup;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final LinearLayout layoutBtmBadge;

  @NonNull
  public final HighlightBadgeView layoutHighlightBadges;

  @NonNull
  public final LinearLayout nativePricingUnit;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView originalPricePostfix;

  @NonNull
  public final TextView outOfStockInfo;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTextPostfix;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet bind still requires it under the
   * root with this id, like any other field.
   */
  @NonNull
  public final Barrier pricingAreaBarrier;

  @NonNull
  public final FlexboxLayout pricingDiscountNudge;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView promiseDeliveryDate;

  @NonNull
  public final FlexboxLayout promiseDeliveryDateLayout;

  @NonNull
  public final TextView promiseDeliveryDateNextLine;

  @NonNull
  public final QuickAddToCartGroupView qatcButton;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final ProductUnitRegionMarkView regionMarkView;

  @NonNull
  public final StarRating reviewRatingView;

  @NonNull
  public final TextView saleStateText;

  @NonNull
  public final FlexboxLayout serverDrivenPricingUnit;

  @NonNull
  public final ImageView shippingImageView;

  @NonNull
  public final TextView shippingTextView;

  @NonNull
  public final SaleProgressView stSaleProgress;

  @NonNull
  public final LinearLayout stockRemainingLayout;

  @NonNull
  public final TextBadge stockRemainingTextBadge;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FlexboxLayout topBadgesLayout;

  @NonNull
  public final TextView unitPriceText;

  /**
   * Holds the stub itself, not what it inflates into; an inflated ViewStub is removed from the
   * hierarchy, so bind has to run while the stub is still in place.
   */
  @NonNull
  public final ViewStub vsBottomBadge;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * non-null; each view is stored in the field of the same name.
   */
  private SearchViewItemHorizontalPurchasedProductCardViewBinding(@NonNull View rootView,
      @NonNull ButtonComponentView addToCartButton, @NonNull LinearLayout badgeLayout,
      @NonNull ContainerButton bottomButton, @NonNull FlexboxLayout brandInfoLayout,
      @NonNull ColorChipOptionListView colorOptionList, @NonNull ImageView defaultWowBadge,
      @NonNull ImageView defaultWowBadgeBelow, @NonNull TextView discountRate,
      @NonNull TextView discountTitleText, @NonNull TextView discountTitleTextAbove,
      @NonNull TextView falconDeliveryDate, @NonNull FlexboxLayout flexboxAboveThumbnail,
      @NonNull FlexboxBelowImageGroupView flexboxBelowImageGroup, @NonNull ImageView iconBadge,
      @NonNull FrameLayout imageContainer, @NonNull LinearLayout layoutBtmBadge,
      @NonNull HighlightBadgeView layoutHighlightBadges, @NonNull LinearLayout nativePricingUnit,
      @NonNull TextView originalPrice, @NonNull TextView originalPricePostfix,
      @NonNull TextView outOfStockInfo, @NonNull TextView priceText,
      @NonNull TextView priceTextPostfix, @NonNull Barrier pricingAreaBarrier,
      @NonNull FlexboxLayout pricingDiscountNudge, @NonNull ImageView productImg,
      @NonNull TextView promiseDeliveryDate, @NonNull FlexboxLayout promiseDeliveryDateLayout,
      @NonNull TextView promiseDeliveryDateNextLine, @NonNull QuickAddToCartGroupView qatcButton,
      @NonNull LinearLayout ratingContainer, @NonNull ProductUnitRegionMarkView regionMarkView,
      @NonNull StarRating reviewRatingView, @NonNull TextView saleStateText,
      @NonNull FlexboxLayout serverDrivenPricingUnit, @NonNull ImageView shippingImageView,
      @NonNull TextView shippingTextView, @NonNull SaleProgressView stSaleProgress,
      @NonNull LinearLayout stockRemainingLayout, @NonNull TextBadge stockRemainingTextBadge,
      @NonNull TextView textBadge, @NonNull TextView titleText,
      @NonNull FlexboxLayout topBadgesLayout, @NonNull TextView unitPriceText,
      @NonNull ViewStub vsBottomBadge) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.badgeLayout = badgeLayout;
    this.bottomButton = bottomButton;
    this.brandInfoLayout = brandInfoLayout;
    this.colorOptionList = colorOptionList;
    this.defaultWowBadge = defaultWowBadge;
    this.defaultWowBadgeBelow = defaultWowBadgeBelow;
    this.discountRate = discountRate;
    this.discountTitleText = discountTitleText;
    this.discountTitleTextAbove = discountTitleTextAbove;
    this.falconDeliveryDate = falconDeliveryDate;
    this.flexboxAboveThumbnail = flexboxAboveThumbnail;
    this.flexboxBelowImageGroup = flexboxBelowImageGroup;
    this.iconBadge = iconBadge;
    this.imageContainer = imageContainer;
    this.layoutBtmBadge = layoutBtmBadge;
    this.layoutHighlightBadges = layoutHighlightBadges;
    this.nativePricingUnit = nativePricingUnit;
    this.originalPrice = originalPrice;
    this.originalPricePostfix = originalPricePostfix;
    this.outOfStockInfo = outOfStockInfo;
    this.priceText = priceText;
    this.priceTextPostfix = priceTextPostfix;
    this.pricingAreaBarrier = pricingAreaBarrier;
    this.pricingDiscountNudge = pricingDiscountNudge;
    this.productImg = productImg;
    this.promiseDeliveryDate = promiseDeliveryDate;
    this.promiseDeliveryDateLayout = promiseDeliveryDateLayout;
    this.promiseDeliveryDateNextLine = promiseDeliveryDateNextLine;
    this.qatcButton = qatcButton;
    this.ratingContainer = ratingContainer;
    this.regionMarkView = regionMarkView;
    this.reviewRatingView = reviewRatingView;
    this.saleStateText = saleStateText;
    this.serverDrivenPricingUnit = serverDrivenPricingUnit;
    this.shippingImageView = shippingImageView;
    this.shippingTextView = shippingTextView;
    this.stSaleProgress = stSaleProgress;
    this.stockRemainingLayout = stockRemainingLayout;
    this.stockRemainingTextBadge = stockRemainingTextBadge;
    this.textBadge = textBadge;
    this.titleText = titleText;
    this.topBadgesLayout = topBadgesLayout;
    this.unitPriceText = unitPriceText;
    this.vsBottomBadge = vsBottomBadge;
  }

  /**
   * Returns the view bind was given, so after inflate this is the parent passed in, which may hold
   * other children besides this layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires every listed id to be found below rootView; one absent view makes the whole call fail
   * rather than return a partial binding. Lookups run in field order, and that order decides which
   * id the error names when several are absent.
   */
  @NonNull
  public static SearchViewItemHorizontalPurchasedProductCardViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the code below the block
    // still knows which view was missing.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw; the
    // only normal exit is the return at its end.
    missingId: {
      id = R.id.add_to_cart_button;
      // The generic result is cast to the local's type on assignment, so a view with this id but a
      // different class throws ClassCastException here instead of taking the missing-id path.
      ButtonComponentView addToCartButton = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under the root carries this id; breaking now leaves id equal
      // to R.id.add_to_cart_button, so the message names that view.
      if (addToCartButton == null) {
        break missingId;
      }

      // Example: if this is the first absent view, the block breaks here with id equal to
      // R.id.badgeLayout, and the later lookups never run.
      id = R.id.badgeLayout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      ContainerButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.brandInfoLayout;
      FlexboxLayout brandInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoLayout == null) {
        break missingId;
      }

      id = R.id.color_option_list;
      ColorChipOptionListView colorOptionList = ViewBindings.findChildViewById(rootView, id);
      if (colorOptionList == null) {
        break missingId;
      }

      id = R.id.defaultWowBadge;
      ImageView defaultWowBadge = ViewBindings.findChildViewById(rootView, id);
      if (defaultWowBadge == null) {
        break missingId;
      }

      id = R.id.defaultWowBadgeBelow;
      ImageView defaultWowBadgeBelow = ViewBindings.findChildViewById(rootView, id);
      if (defaultWowBadgeBelow == null) {
        break missingId;
      }

      id = R.id.discountRate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.discount_title_text;
      TextView discountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (discountTitleText == null) {
        break missingId;
      }

      id = R.id.discount_title_text_above;
      TextView discountTitleTextAbove = ViewBindings.findChildViewById(rootView, id);
      if (discountTitleTextAbove == null) {
        break missingId;
      }

      id = R.id.falcon_delivery_date;
      TextView falconDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (falconDeliveryDate == null) {
        break missingId;
      }

      id = R.id.flexbox_above_thumbnail;
      FlexboxLayout flexboxAboveThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (flexboxAboveThumbnail == null) {
        break missingId;
      }

      id = R.id.flexbox_below_image_group;
      // The cast on assignment ties this id to FlexboxBelowImageGroupView, so changing the view
      // class in the layout also requires changing this field's type.
      FlexboxBelowImageGroupView flexboxBelowImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (flexboxBelowImageGroup == null) {
        break missingId;
      }

      id = R.id.iconBadge;
      ImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.layoutBtmBadge;
      LinearLayout layoutBtmBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtmBadge == null) {
        break missingId;
      }

      id = R.id.layoutHighlightBadges;
      HighlightBadgeView layoutHighlightBadges = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighlightBadges == null) {
        break missingId;
      }

      id = R.id.nativePricingUnit;
      LinearLayout nativePricingUnit = ViewBindings.findChildViewById(rootView, id);
      if (nativePricingUnit == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.originalPricePostfix;
      TextView originalPricePostfix = ViewBindings.findChildViewById(rootView, id);
      if (originalPricePostfix == null) {
        break missingId;
      }

      id = R.id.outOfStockInfo;
      TextView outOfStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockInfo == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceTextPostfix;
      TextView priceTextPostfix = ViewBindings.findChildViewById(rootView, id);
      if (priceTextPostfix == null) {
        break missingId;
      }

      id = R.id.pricingAreaBarrier;
      Barrier pricingAreaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (pricingAreaBarrier == null) {
        break missingId;
      }

      id = R.id.pricing_discount_nudge;
      FlexboxLayout pricingDiscountNudge = ViewBindings.findChildViewById(rootView, id);
      if (pricingDiscountNudge == null) {
        break missingId;
      }

      id = R.id.productImg;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.promise_delivery_date;
      TextView promiseDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (promiseDeliveryDate == null) {
        break missingId;
      }

      id = R.id.promise_delivery_date_layout;
      FlexboxLayout promiseDeliveryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (promiseDeliveryDateLayout == null) {
        break missingId;
      }

      id = R.id.promise_delivery_date_next_line;
      TextView promiseDeliveryDateNextLine = ViewBindings.findChildViewById(rootView, id);
      if (promiseDeliveryDateNextLine == null) {
        break missingId;
      }

      id = R.id.qatcButton;
      QuickAddToCartGroupView qatcButton = ViewBindings.findChildViewById(rootView, id);
      if (qatcButton == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.region_mark_view;
      ProductUnitRegionMarkView regionMarkView = ViewBindings.findChildViewById(rootView, id);
      if (regionMarkView == null) {
        break missingId;
      }

      id = R.id.reviewRatingView;
      StarRating reviewRatingView = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingView == null) {
        break missingId;
      }

      id = R.id.saleStateText;
      TextView saleStateText = ViewBindings.findChildViewById(rootView, id);
      if (saleStateText == null) {
        break missingId;
      }

      id = R.id.serverDrivenPricingUnit;
      FlexboxLayout serverDrivenPricingUnit = ViewBindings.findChildViewById(rootView, id);
      if (serverDrivenPricingUnit == null) {
        break missingId;
      }

      id = R.id.shippingImageView;
      ImageView shippingImageView = ViewBindings.findChildViewById(rootView, id);
      if (shippingImageView == null) {
        break missingId;
      }

      id = R.id.shippingTextView;
      TextView shippingTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingTextView == null) {
        break missingId;
      }

      id = R.id.st_sale_progress;
      // Bound like the shared widgets, though its type comes from this search module's own
      // presentation package.
      SaleProgressView stSaleProgress = ViewBindings.findChildViewById(rootView, id);
      if (stSaleProgress == null) {
        break missingId;
      }

      id = R.id.stock_remaining_layout;
      LinearLayout stockRemainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockRemainingLayout == null) {
        break missingId;
      }

      id = R.id.stock_remaining_text_badge;
      TextBadge stockRemainingTextBadge = ViewBindings.findChildViewById(rootView, id);
      if (stockRemainingTextBadge == null) {
        break missingId;
      }

      id = R.id.textBadge;
      TextView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_badges_layout;
      FlexboxLayout topBadgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBadgesLayout == null) {
        break missingId;
      }

      id = R.id.unitPriceText;
      TextView unitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceText == null) {
        break missingId;
      }

      id = R.id.vs_bottom_badge;
      ViewStub vsBottomBadge = ViewBindings.findChildViewById(rootView, id);
      // Reaching this break means no ViewStub with this id is present, which includes the case
      // where the stub was already inflated before bind ran.
      if (vsBottomBadge == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null. Many arguments share a
      // type, so a swapped pair would still compile; the order must match the constructor's
      // parameters one for one.
      return new SearchViewItemHorizontalPurchasedProductCardViewBinding(rootView, addToCartButton,
          badgeLayout, bottomButton, brandInfoLayout, colorOptionList, defaultWowBadge,
          defaultWowBadgeBelow, discountRate, discountTitleText, discountTitleTextAbove,
          falconDeliveryDate, flexboxAboveThumbnail, flexboxBelowImageGroup, iconBadge,
          imageContainer, layoutBtmBadge, layoutHighlightBadges, nativePricingUnit, originalPrice,
          originalPricePostfix, outOfStockInfo, priceText, priceTextPostfix, pricingAreaBarrier,
          pricingDiscountNudge, productImg, promiseDeliveryDate, promiseDeliveryDateLayout,
          promiseDeliveryDateNextLine, qatcButton, ratingContainer, regionMarkView, reviewRatingView,
          saleStateText, serverDrivenPricingUnit, shippingImageView, shippingTextView, stSaleProgress,
          stockRemainingLayout, stockRemainingTextBadge, textBadge, titleText, topBadgesLayout,
          unitPriceText, vsBottomBadge);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // says which view was absent; for R.id.badgeLayout the entry part is badgeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller that assumes every field is set fails at bind
    // rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unlike the thumbnail bindings there is no attachToParent flag: the layout is always added to
   * parent, and the binding wraps parent.
   */
  @NonNull
  public static SearchViewItemHorizontalPurchasedProductCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and then used as the root; a null
    // parent fails here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater.inflate attaches the inflated views
    // to parent; its return value is not kept because bind works from parent.
    inflater.inflate(R.layout.search_view_item_horizontal_purchased_product_card_view, parent);
    // Lookups cover every child of parent, not only this layout's views, so when an id is
    // duplicated the match from the earliest child is the one bound.
    return bind(parent);
  }
}
