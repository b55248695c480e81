/*
 * Binds one card layout, rooted in a LinearLayout, to thirty-one typed public fields: thirty child
 * views found by id plus the root itself as rootLayout. inflate builds the view tree detached,
 * optionally adds it to the parent, then calls bind. bind looks up each child in a fixed order and
 * passes them all to the private constructor, so every instance comes from bind. The first child
 * id that cannot be found stops the lookups and raises a NullPointerException naming that
 * resource.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.widget.compare.CompactKpsView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.TextBadge;

/**
 * Instances are fixed holders: every view field is final and set once by the private constructor
 * from the views bind found.
 */
public final class SearchViewItemHorizontalCompareCardViewBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same root object here and as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout badgeLayout;

  /**
   * ContainerButton, StarRating, TextBadge, HighlightBadgeView and CompactKpsView are project view
   * classes. The layout's view at each id must be an instance of the field type for bind to
   * succeed.
   */
  @NonNull
  public final ContainerButton bottomButton;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.bottomView without a cast
   * failure.
   */
  @NonNull
  public final View bottomView;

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
  public final ImageView iconBadge;

  @NonNull
  public final FrameLayout imageContainer;

  /**
   * Not a child: bind casts the root itself into this field, so rootLayout and rootView are the
   * same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Its lookup is the first one bind runs after the root cast.
   */
  @NonNull
  public final CompactKpsView kpsCompact;

  @NonNull
  public final LinearLayout layoutBtmBadge;

  /**
   * Looked up under R.id.layoutHighlightBadges, an id that differs from the field name.
   */
  @NonNull
  public final HighlightBadgeView highlightBadges;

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
   * Looked up under R.id.productImg, not an id matching the field name.
   */
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final StarRating reviewRatingView;

  @NonNull
  public final TextView saleStateText;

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

  /**
   * Private and called only from bind, which has checked every argument for null first. Many
   * neighbouring parameters share a type such as TextView, so a swapped argument in bind's call
   * would still compile; keep the order in step with it.
   */
  private SearchViewItemHorizontalCompareCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout badgeLayout, @NonNull ContainerButton bottomButton,
      @NonNull View bottomView, @NonNull ImageView defaultWowBadge,
      @NonNull ImageView defaultWowBadgeBelow, @NonNull TextView discountRate,
      @NonNull TextView discountTitleText, @NonNull TextView discountTitleTextAbove,
      @NonNull ImageView iconBadge, @NonNull FrameLayout imageContainer,
      @NonNull LinearLayout rootLayout, @NonNull CompactKpsView kpsCompact,
      @NonNull LinearLayout layoutBtmBadge, @NonNull HighlightBadgeView highlightBadges,
      @NonNull TextView originalPrice, @NonNull TextView originalPricePostfix,
      @NonNull TextView outOfStockInfo, @NonNull TextView priceText,
      @NonNull TextView priceTextPostfix, @NonNull ImageView productImage,
      @NonNull LinearLayout ratingContainer, @NonNull TextView reviewCountText,
      @NonNull StarRating reviewRatingView, @NonNull TextView saleStateText,
      @NonNull ImageView shippingImageView, @NonNull TextView shippingTextView,
      @NonNull LinearLayout stockRemainingLayout, @NonNull TextBadge stockRemainingTextBadge,
      @NonNull TextView textBadge, @NonNull TextView titleText, @NonNull TextView unitPriceText) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.bottomButton = bottomButton;
    this.bottomView = bottomView;
    this.defaultWowBadge = defaultWowBadge;
    this.defaultWowBadgeBelow = defaultWowBadgeBelow;
    this.discountRate = discountRate;
    this.discountTitleText = discountTitleText;
    this.discountTitleTextAbove = discountTitleTextAbove;
    this.iconBadge = iconBadge;
    this.imageContainer = imageContainer;
    this.rootLayout = rootLayout;
    this.kpsCompact = kpsCompact;
    this.layoutBtmBadge = layoutBtmBadge;
    this.highlightBadges = highlightBadges;
    this.originalPrice = originalPrice;
    this.originalPricePostfix = originalPricePostfix;
    this.outOfStockInfo = outOfStockInfo;
    this.priceText = priceText;
    this.priceTextPostfix = priceTextPostfix;
    this.productImage = productImage;
    this.ratingContainer = ratingContainer;
    this.reviewCountText = reviewCountText;
    this.reviewRatingView = reviewRatingView;
    this.saleStateText = saleStateText;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewItemHorizontalCompareCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the card root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.search_view_item_horizontal_compare_card_view, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers without a parent must
    // pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic lookup casts each found child to its variable's type, so an id bound to a
   * different view class throws ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public static SearchViewItemHorizontalCompareCardViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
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

      // Ids here mix snake_case and camelCase while fields are all camelCase, so search the layout
      // by the R.id name in each lookup, not by the field name.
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

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException here only when the first ten children were all found, since an absent
      // one among them exits earlier.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.kps_compact;
      CompactKpsView kpsCompact = ViewBindings.findChildViewById(rootView, id);
      if (kpsCompact == null) {
        break missingId;
      }

      id = R.id.layoutBtmBadge;
      LinearLayout layoutBtmBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtmBadge == null) {
        break missingId;
      }

      id = R.id.layoutHighlightBadges;
      HighlightBadgeView highlightBadges = ViewBindings.findChildViewById(rootView, id);
      if (highlightBadges == null) {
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

      id = R.id.productImg;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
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

      // Last check; reaching the return below means all thirty child lookups succeeded.
      id = R.id.unitPriceText;
      TextView unitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceText == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts yield the same object already checked at
      // rootLayout.
      return new SearchViewItemHorizontalCompareCardViewBinding((LinearLayout) rootView,
          badgeLayout, bottomButton, bottomView, defaultWowBadge, defaultWowBadgeBelow,
          discountRate, discountTitleText, discountTitleTextAbove, iconBadge, imageContainer,
          rootLayout, kpsCompact, layoutBtmBadge, highlightBadges, originalPrice,
          originalPricePostfix, outOfStockInfo, priceText, priceTextPostfix, productImage,
          ratingContainer, reviewCountText, reviewRatingView, saleStateText, shippingImageView,
          shippingTextView, stockRemainingLayout, stockRemainingTextBadge, textBadge, titleText,
          unitPriceText);
    }
    // id still holds the value set just before the failing check. If titleText and unitPriceText
    // are both absent, the break happens at titleText, so only that resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
