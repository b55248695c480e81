/*
 * Collects references to every child view of the search card layout, so callers can use fields
 * instead of looking views up by id themselves. Inflate builds the view tree from the layout
 * resource, adds it to the parent if asked, and then hands the root to bind. Bind looks up each
 * required child in a fixed order and either builds the binding or throws with the resource name
 * of the first id it could not find. GetRoot returns the ConstraintLayout at the top of the tree.
 * Every field is final and set only in the private constructor, and bind calls that constructor
 * only after all lookups succeed, so an instance never holds a null view.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.TextBadge;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class SearchViewItemHorizontalCompareSingleCardBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; it is the same object that containerLayout
   * points to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final TextView bestBadge;

  @NonNull
  public final ContainerButton bottomButton;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView defaultWowBadge;

  @NonNull
  public final FlexboxLayout discountContainer;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView discountTitleText;

  @NonNull
  public final ImageView iconBadge;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so containerLayout and
   * getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout layoutBtmBadge;

  @NonNull
  public final HighlightBadgeView layoutHighlightBadges;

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

  @NonNull
  public final ImageView productImg;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions constraints against the edge of
   * the views it references; it shows no content, but bind still requires it to be present.
   */
  @NonNull
  public final Barrier ratingBarrier;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final StarRating reviewRatingView;

  @NonNull
  public final TextView saleStateText;

  /**
   * Also a Barrier, and also required by bind even though it only shapes the layout.
   */
  @NonNull
  public final Barrier saleTextBtmBadgeBarrier;

  @NonNull
  public final ImageView shippingImageView;

  @NonNull
  public final TextView shippingTextView;

  @NonNull
  public final LinearLayout stockRemainingLayout;

  @NonNull
  public final TextBadge stockRemainingTextBadge;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitPriceText;

  private SearchViewItemHorizontalCompareSingleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout badgeLayout, @NonNull TextView bestBadge,
      @NonNull ContainerButton bottomButton, @NonNull View bottomView,
      @NonNull ImageView defaultWowBadge, @NonNull FlexboxLayout discountContainer,
      @NonNull TextView discountRate, @NonNull TextView discountTitleText,
      @NonNull ImageView iconBadge, @NonNull ConstraintLayout containerLayout,
      @NonNull LinearLayout layoutBtmBadge, @NonNull HighlightBadgeView layoutHighlightBadges,
      @NonNull TextView originalPrice, @NonNull TextView originalPricePostfix,
      @NonNull TextView outOfStockInfo, @NonNull TextView priceText,
      @NonNull FlexboxLayout priceTextContainer, @NonNull TextView priceTextPostfix,
      @NonNull ImageView productImg, @NonNull Barrier ratingBarrier,
      @NonNull TextView reviewCountText, @NonNull StarRating reviewRatingView,
      @NonNull TextView saleStateText, @NonNull Barrier saleTextBtmBadgeBarrier,
      @NonNull ImageView shippingImageView, @NonNull TextView shippingTextView,
      @NonNull LinearLayout stockRemainingLayout,
      @NonNull TextBadge stockRemainingTextBadge, @NonNull TextView textBadge,
      @NonNull TextView titleText, @NonNull TextView unitPriceText) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.bestBadge = bestBadge;
    this.bottomButton = bottomButton;
    this.bottomView = bottomView;
    this.defaultWowBadge = defaultWowBadge;
    this.discountContainer = discountContainer;
    this.discountRate = discountRate;
    this.discountTitleText = discountTitleText;
    this.iconBadge = iconBadge;
    this.containerLayout = containerLayout;
    this.layoutBtmBadge = layoutBtmBadge;
    this.layoutHighlightBadges = layoutHighlightBadges;
    this.originalPrice = originalPrice;
    this.originalPricePostfix = originalPricePostfix;
    this.outOfStockInfo = outOfStockInfo;
    this.priceText = priceText;
    this.priceTextContainer = priceTextContainer;
    this.priceTextPostfix = priceTextPostfix;
    this.productImg = productImg;
    this.ratingBarrier = ratingBarrier;
    this.reviewCountText = reviewCountText;
    this.reviewRatingView = reviewRatingView;
    this.saleStateText = saleStateText;
    this.saleTextBtmBadgeBarrier = saleTextBtmBadgeBarrier;
    this.shippingImageView = shippingImageView;
    this.shippingTextView = shippingTextView;
    this.stockRemainingLayout = stockRemainingLayout;
    this.stockRemainingTextBadge = stockRemainingTextBadge;
    this.textBadge = textBadge;
    this.titleText = titleText;
    this.unitPriceText = unitPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls give the same view.
    return rootView;
  }

  /**
   * Callers pass attachToParent as they would to LayoutInflater, but the inflater itself is always
   * told not to attach; parent must be non-null even when attachToParent is false.
   */
  @NonNull
  public static SearchViewItemHorizontalCompareSingleCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root and uses parent only for layout
    // params; with true it would return parent, and bind would then cast the parent to
    // ConstraintLayout and search the wrong tree.
    View root = inflater.inflate(R.layout.search_view_item_horizontal_compare_single_card, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflating, keeps the root for bind the same whether or not it
      // is attached.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws only after the view is already in
    // the parent.
    return bind(root);
  }

  /**
   * RootView must be the layout's ConstraintLayout root; children are found anywhere beneath it by
   * ViewBindings.findChildViewById, and the first null result stops the search.
   */
  @NonNull
  public static SearchViewItemHorizontalCompareSingleCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each step sets id before the lookup, so at a break the variable holds the id that failed.
      // For example, if every view up to discountRate exists but discountRate does not, the break
      // leaves id equal to R.id.discountRate and the message names that entry.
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

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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

      id = R.id.iconBadge;
      ImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error, and it does so only after the first nine lookups have passed.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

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

      id = R.id.productImg;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      // A missing barrier is treated exactly like a missing content view and ends the lookups
      // here.
      id = R.id.ratingBarrier;
      Barrier ratingBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarrier == null) {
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

      // Last of the lookups; passing this check means every required child exists.
      id = R.id.unitPriceText;
      TextView unitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceText == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and containerLayout get one and
      // the same object.
      return new SearchViewItemHorizontalCompareSingleCardBinding((ConstraintLayout) rootView,
          badgeLayout, bestBadge, bottomButton, bottomView, defaultWowBadge, discountContainer,
          discountRate, discountTitleText, iconBadge, containerLayout, layoutBtmBadge,
          layoutHighlightBadges, originalPrice, originalPricePostfix, outOfStockInfo, priceText,
          priceTextContainer, priceTextPostfix, productImg, ratingBarrier, reviewCountText,
          reviewRatingView, saleStateText, saleTextBtmBadgeBarrier, shippingImageView,
          shippingTextView, stockRemainingLayout, stockRemainingTextBadge, textBadge, titleText,
          unitPriceText);
    }
    // This line is reached only through a break from the labeled block, so id is the one that
    // failed; getResourceName turns it into the resource's full name, which is more useful in a
    // crash report than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the name appended; bind returns nothing partial, so callers
    // either get a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
