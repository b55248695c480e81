/*
 * Binds one inflated item-card layout to typed, final references to its child views, so callers
 * can read and set each widget without repeated id lookups. Callers get an instance from inflate,
 * which builds the view tree from the layout resource and hands its root to bind, or they call
 * bind directly on a tree they already have. bind resolves each child by resource id in a fixed
 * order, and the private constructor only stores what bind found, so an instance never exists with
 * a missing reference. If any id cannot be found, bind throws NullPointerException naming that id
 * instead of returning.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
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

/**
 * The root and every child reference are final and set once in the constructor, so a binding stays
 * tied to the one view tree it was built from; binding a different tree needs a new instance from
 * bind.
 */
public final class SearchViewItemHorizontalPurchasedProductCardSingleViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as rootLayout, because bind passes its cast root
   * for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from a lookup in bind. Its declared type must match the class of
   * the view with that id in the layout, or the generic lookup result fails the cast on assignment
   * with ClassCastException.
   */
  @NonNull
  public final ButtonComponentView addToCartButton;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final TextView bestBadge;

  @NonNull
  public final ContainerButton bottomButton;

  @NonNull
  public final FlexboxLayout brandInfoLayout;

  @NonNull
  public final ColorChipOptionListView colorOptionList;

  @NonNull
  public final ImageView defaultWowBadge;

  @NonNull
  public final FlexboxLayout discountContainer;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView discountTitleText;

  @NonNull
  public final TextView falconDeliveryDate;

  @NonNull
  public final FlexboxLayout flexboxAboveThumbnail;

  @NonNull
  public final FlexboxBelowImageGroupView flexboxBelowImageGroup;

  @NonNull
  public final ImageView iconBadge;

  /**
   * Same object as rootView. bind casts the root itself rather than searching for a child, so this
   * field never refers to a separate view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout layoutBtmBadge;

  @NonNull
  public final HighlightBadgeView layoutHighlightBadges;

  @NonNull
  public final ConstraintLayout nativePricingUnit;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView originalPricePostfix;

  @NonNull
  public final TextView outOfStockInfo;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FlexboxLayout priceTextContainer;

  @NonNull
  public final TextView priceTextPostfix;

  /**
   * A ConstraintLayout Barrier, like ratingBarrier and saleTextBtmBadgeBarrier, draws nothing. It
   * takes its position from the outermost edge of the views it references, and views constrained
   * to it move with that edge.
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
  public final Barrier ratingBarrier;

  @NonNull
  public final ProductUnitRegionMarkView regionMarkView;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final StarRating reviewRatingView;

  @NonNull
  public final TextView saleStateText;

  @NonNull
  public final Barrier saleTextBtmBadgeBarrier;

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

  /**
   * A TextBadge, not to be confused with the textBadge field below, which is a plain TextView
   * under a different id.
   */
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
   * A ViewStub stands in for a layout that is inflated only on demand. After its inflate call the
   * stub removes itself from its parent, so this field then points at a detached stub, and the
   * inflated layout must be reached through the view that inflate returns.
   */
  @NonNull
  public final ViewStub vsBottomBadge;

  /**
   * Private so that bind is the only way to build an instance, and only after it has confirmed
   * that every view exists. The parameter order must match the argument list in bind: many
   * parameters share a type, so a swapped pair would still compile and silently wire the wrong
   * views.
   */
  private SearchViewItemHorizontalPurchasedProductCardSingleViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ButtonComponentView addToCartButton,
      @NonNull LinearLayout badgeLayout, @NonNull TextView bestBadge,
      @NonNull ContainerButton bottomButton,
      @NonNull FlexboxLayout brandInfoLayout,
      @NonNull ColorChipOptionListView colorOptionList, @NonNull ImageView defaultWowBadge,
      @NonNull FlexboxLayout discountContainer,
      @NonNull TextView discountRate, @NonNull TextView discountTitleText,
      @NonNull TextView falconDeliveryDate,
      @NonNull FlexboxLayout flexboxAboveThumbnail,
      @NonNull FlexboxBelowImageGroupView flexboxBelowImageGroup, @NonNull ImageView iconBadge,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout layoutBtmBadge,
      @NonNull HighlightBadgeView layoutHighlightBadges,
      @NonNull ConstraintLayout nativePricingUnit, @NonNull TextView originalPrice,
      @NonNull TextView originalPricePostfix, @NonNull TextView outOfStockInfo,
      @NonNull TextView priceText, @NonNull FlexboxLayout priceTextContainer,
      @NonNull TextView priceTextPostfix, @NonNull Barrier pricingAreaBarrier,
      @NonNull FlexboxLayout pricingDiscountNudge,
      @NonNull ImageView productImg, @NonNull TextView promiseDeliveryDate,
      @NonNull FlexboxLayout promiseDeliveryDateLayout,
      @NonNull TextView promiseDeliveryDateNextLine, @NonNull QuickAddToCartGroupView qatcButton,
      @NonNull Barrier ratingBarrier, @NonNull ProductUnitRegionMarkView regionMarkView,
      @NonNull TextView reviewCountText, @NonNull StarRating reviewRatingView,
      @NonNull TextView saleStateText, @NonNull Barrier saleTextBtmBadgeBarrier,
      @NonNull FlexboxLayout serverDrivenPricingUnit, @NonNull ImageView shippingImageView,
      @NonNull TextView shippingTextView, @NonNull SaleProgressView stSaleProgress,
      @NonNull LinearLayout stockRemainingLayout, @NonNull TextBadge stockRemainingTextBadge,
      @NonNull TextView textBadge, @NonNull TextView titleText,
      @NonNull FlexboxLayout topBadgesLayout, @NonNull TextView unitPriceText,
      @NonNull ViewStub vsBottomBadge) {
    // Plain stores with no checks. The @NonNull promises rest entirely on bind having left early
    // for any null lookup.
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.badgeLayout = badgeLayout;
    this.bestBadge = bestBadge;
    this.bottomButton = bottomButton;
    this.brandInfoLayout = brandInfoLayout;
    this.colorOptionList = colorOptionList;
    this.defaultWowBadge = defaultWowBadge;
    this.discountContainer = discountContainer;
    this.discountRate = discountRate;
    this.discountTitleText = discountTitleText;
    this.falconDeliveryDate = falconDeliveryDate;
    this.flexboxAboveThumbnail = flexboxAboveThumbnail;
    this.flexboxBelowImageGroup = flexboxBelowImageGroup;
    this.iconBadge = iconBadge;
    this.rootLayout = rootLayout;
    this.layoutBtmBadge = layoutBtmBadge;
    this.layoutHighlightBadges = layoutHighlightBadges;
    this.nativePricingUnit = nativePricingUnit;
    this.originalPrice = originalPrice;
    this.originalPricePostfix = originalPricePostfix;
    this.outOfStockInfo = outOfStockInfo;
    this.priceText = priceText;
    this.priceTextContainer = priceTextContainer;
    this.priceTextPostfix = priceTextPostfix;
    this.pricingAreaBarrier = pricingAreaBarrier;
    this.pricingDiscountNudge = pricingDiscountNudge;
    this.productImg = productImg;
    this.promiseDeliveryDate = promiseDeliveryDate;
    this.promiseDeliveryDateLayout = promiseDeliveryDateLayout;
    this.promiseDeliveryDateNextLine = promiseDeliveryDateNextLine;
    this.qatcButton = qatcButton;
    this.ratingBarrier = ratingBarrier;
    this.regionMarkView = regionMarkView;
    this.reviewCountText = reviewCountText;
    this.reviewRatingView = reviewRatingView;
    this.saleStateText = saleStateText;
    this.saleTextBtmBadgeBarrier = saleTextBtmBadgeBarrier;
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
   * Satisfies the ViewBinding interface and narrows the return type to ConstraintLayout, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root of the tree this binding was built from. It is the view a caller must attach
    // somewhere when inflate was called without attaching.
    return rootView;
  }

  /**
   * Inflates the card layout and binds it. parent may be null only when attachToParent is false;
   * when it is true, parent.addView runs and a null parent throws NullPointerException.
   */
  @NonNull
  public static SearchViewItemHorizontalPurchasedProductCardSingleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent without adding it yet. Attaching is done separately below so that bind
    // receives the inflated root in both cases, since inflating with attachToRoot true would
    // return parent instead.
    View root = inflater.inflate(R.layout.search_view_item_horizontal_purchased_product_card_single_view, parent, false);
    if (attachToParent) {
      // Adds the card as the last child of parent, using the layout parameters built during
      // inflation.
      parent.addView(root);
    }
    // bind runs after the optional attach. If a view is missing, the exception is thrown after the
    // card has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing every required id, whether the
   * tree came from inflate or from elsewhere. rootView must be non-null, because the failure path
   * reads its resources.
   */
  @NonNull
  public static SearchViewItemHorizontalPurchasedProductCardSingleViewBinding bind(
      @NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block acts as a chain of early exits. Each failed lookup breaks out to the error
    // path below with id still set to the id being looked up. A fully successful pass returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants for the id, not the root
      // itself, and returns null instead of throwing. Each null check below relies on that.
      id = R.id.add_to_cart_button;
      ButtonComponentView addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // Lookup order decides only which id gets reported. If badgeLayout and titleText were both
      // missing, the exception names badgeLayout and titleText is never tried.
      id = R.id.badgeLayout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.bestBadge;
      TextView bestBadge = ViewBindings.findChildViewById(rootView, id);
      if (bestBadge == null) {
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

      id = R.id.discount_container;
      FlexboxLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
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
      FlexboxBelowImageGroupView flexboxBelowImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (flexboxBelowImageGroup == null) {
        break missingId;
      }

      id = R.id.iconBadge;
      ImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no null check follows. A ViewGroup root of
      // another class passes the lookups above and then fails here with ClassCastException, not
      // with the missing-view error. A root that is not a ViewGroup never gets this far: the first
      // lookup already returns null and the error names add_to_cart_button.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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
      ConstraintLayout nativePricingUnit = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.priceTextContainer;
      FlexboxLayout priceTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceTextContainer == null) {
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

      id = R.id.ratingBarrier;
      Barrier ratingBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarrier == null) {
        break missingId;
      }

      id = R.id.region_mark_view;
      ProductUnitRegionMarkView regionMarkView = ViewBindings.findChildViewById(rootView, id);
      if (regionMarkView == null) {
        break missingId;
      }

      id = R.id.reviewCountText;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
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

      id = R.id.saleTextBtmBadgeBarrier;
      Barrier saleTextBtmBadgeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (saleTextBtmBadgeBarrier == null) {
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
      if (vsBottomBadge == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. Arguments are positional, so adding a
      // view to the layout means adding a field, a constructor parameter and an argument here,
      // each in the matching position. rootLayout fills both the rootView and rootLayout
      // parameters.
      return new SearchViewItemHorizontalPurchasedProductCardSingleViewBinding(rootLayout,
          addToCartButton, badgeLayout, bestBadge, bottomButton, brandInfoLayout,
          colorOptionList, defaultWowBadge, discountContainer, discountRate, discountTitleText,
          falconDeliveryDate, flexboxAboveThumbnail, flexboxBelowImageGroup, iconBadge,
          rootLayout, layoutBtmBadge, layoutHighlightBadges,
          nativePricingUnit, originalPrice, originalPricePostfix, outOfStockInfo, priceText,
          priceTextContainer, priceTextPostfix, pricingAreaBarrier, pricingDiscountNudge,
          productImg, promiseDeliveryDate,
          promiseDeliveryDateLayout, promiseDeliveryDateNextLine, qatcButton, ratingBarrier,
          regionMarkView, reviewCountText, reviewRatingView, saleStateText, saleTextBtmBadgeBarrier,
          serverDrivenPricingUnit, shippingImageView, shippingTextView, stSaleProgress,
          stockRemainingLayout, stockRemainingTextBadge, textBadge, titleText, topBadgesLayout,
          unitPriceText, vsBottomBadge);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // returns the package:type/entry form, so a missing productImg yields a message ending in
    // <package>:id/productImg.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it. A layout that
    // lacks a required view fails here at bind time, rather than later when one of the fields is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
