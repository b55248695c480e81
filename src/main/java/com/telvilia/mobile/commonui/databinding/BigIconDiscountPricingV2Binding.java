/*
 * Holds the views of a price layout with a large icon: sale, original, discount, lowest and unit
 * prices as TextViews, two AdaptiveTextViewGroups, a FlexboxLayout for the original price, a
 * ConstraintLayout Barrier, a divider, a badge and a right icon. inflate adds these views into the
 * caller's parent and binds that parent, so getRoot returns the parent. bind looks up seventeen
 * ids one after another. If any lookup returns null, it throws an exception naming that id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.AdaptiveTextViewGroup;
import com.google.android.flexbox.FlexboxLayout;

public final class BigIconDiscountPricingV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView compactPriceBadge;

  /**
   * An AdaptiveTextViewGroup bound from conditional_lowest_price_info; bind requires it to exist
   * like every other field.
   */
  @NonNull
  public final AdaptiveTextViewGroup conditionalLowestPriceInfo;

  @NonNull
  public final View discountDivider;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView lowestPrice;

  /**
   * A FlexboxLayout bound from original_price_group. The originalPriceNew text is bound
   * separately, so a layout must have both ids even if it only shows one of them.
   */
  @NonNull
  public final FlexboxLayout originalPriceGroup;

  @NonNull
  public final TextView originalPriceNew;

  /**
   * Filled from the id orignal_price, while originalPriceNew comes from original_price_new. Any
   * layout bound here must use these exact id spellings.
   */
  @NonNull
  public final TextView originalPrice;

  /**
   * A ConstraintLayout Barrier, a helper view whose position follows the views it references. It
   * is still found by id like any child.
   */
  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final TextView priceInfoNew;

  /**
   * The second AdaptiveTextViewGroup, bound from price_text_group.
   */
  @NonNull
  public final AdaptiveTextViewGroup priceTextGroup;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView salePrice;

  /**
   * The three unit-price TextViews come from sale_unit_price, sale_unit_price_below and
   * sale_unit_price_longer. Each of the three ids must exist for bind to succeed.
   */
  @NonNull
  public final TextView saleUnitPrice;

  @NonNull
  public final TextView saleUnitPriceBelow;

  @NonNull
  public final TextView saleUnitPriceLonger;

  /**
   * Private, so the only way to get an instance is through bind, after all seventeen views have
   * been found.
   */
  private BigIconDiscountPricingV2Binding(@NonNull View rootView,
      @NonNull TextView compactPriceBadge,
      @NonNull AdaptiveTextViewGroup conditionalLowestPriceInfo, @NonNull View discountDivider,
      @NonNull TextView discountPrice, @NonNull TextView lowestPrice,
      @NonNull FlexboxLayout originalPriceGroup, @NonNull TextView originalPriceNew,
      @NonNull TextView originalPrice, @NonNull Barrier priceBarrier, @NonNull TextView priceInfo,
      @NonNull TextView priceInfoNew, @NonNull AdaptiveTextViewGroup priceTextGroup,
      @NonNull ImageView rightIcon, @NonNull TextView salePrice, @NonNull TextView saleUnitPrice,
      @NonNull TextView saleUnitPriceBelow, @NonNull TextView saleUnitPriceLonger) {
    this.rootView = rootView;
    this.compactPriceBadge = compactPriceBadge;
    this.conditionalLowestPriceInfo = conditionalLowestPriceInfo;
    this.discountDivider = discountDivider;
    this.discountPrice = discountPrice;
    this.lowestPrice = lowestPrice;
    this.originalPriceGroup = originalPriceGroup;
    this.originalPriceNew = originalPriceNew;
    this.originalPrice = originalPrice;
    this.priceBarrier = priceBarrier;
    this.priceInfo = priceInfo;
    this.priceInfoNew = priceInfoNew;
    this.priceTextGroup = priceTextGroup;
    this.rightIcon = rightIcon;
    this.salePrice = salePrice;
    this.saleUnitPrice = saleUnitPrice;
    this.saleUnitPriceBelow = saleUnitPriceBelow;
    this.saleUnitPriceLonger = saleUnitPriceLonger;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BigIconDiscountPricingV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent becomes the root of the binding, so null is rejected at once with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this call attaches the pricing views to parent instead of
    // returning a separate root.
    inflater.inflate(R.layout.big_icon_discount_pricing_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static BigIconDiscountPricingV2Binding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, from compact_price_badge to sale_unit_price_longer. The
    // first missing one breaks out, so later ids are not checked and only that one is reported.
    missingId: {
      id = R.id.compact_price_badge;
      TextView compactPriceBadge = ViewBindings.findChildViewById(rootView, id);
      if (compactPriceBadge == null) {
        break missingId;
      }

      id = R.id.conditional_lowest_price_info;
      AdaptiveTextViewGroup conditionalLowestPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (conditionalLowestPriceInfo == null) {
        break missingId;
      }

      id = R.id.discount_divider;
      View discountDivider = ViewBindings.findChildViewById(rootView, id);
      if (discountDivider == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.lowest_price;
      TextView lowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowestPrice == null) {
        break missingId;
      }

      id = R.id.original_price_group;
      FlexboxLayout originalPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceGroup == null) {
        break missingId;
      }

      id = R.id.original_price_new;
      TextView originalPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceNew == null) {
        break missingId;
      }

      // This lookup uses orignal_price; if a layout spells the id differently, this step fails and
      // the error names orignal_price.
      id = R.id.orignal_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price_barrier;
      Barrier priceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceBarrier == null) {
        break missingId;
      }

      id = R.id.price_info;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.price_info_new;
      TextView priceInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoNew == null) {
        break missingId;
      }

      id = R.id.price_text_group;
      AdaptiveTextViewGroup priceTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceTextGroup == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.sale_unit_price;
      TextView saleUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (saleUnitPrice == null) {
        break missingId;
      }

      id = R.id.sale_unit_price_below;
      TextView saleUnitPriceBelow = ViewBindings.findChildViewById(rootView, id);
      if (saleUnitPriceBelow == null) {
        break missingId;
      }

      id = R.id.sale_unit_price_longer;
      TextView saleUnitPriceLonger = ViewBindings.findChildViewById(rootView, id);
      if (saleUnitPriceLonger == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View, including the inflating parent, can be the
      // root.
      return new BigIconDiscountPricingV2Binding(rootView, compactPriceBadge,
          conditionalLowestPriceInfo, discountDivider, discountPrice, lowestPrice,
          originalPriceGroup, originalPriceNew, originalPrice, priceBarrier, priceInfo,
          priceInfoNew, priceTextGroup, rightIcon, salePrice, saleUnitPrice, saleUnitPriceBelow,
          saleUnitPriceLonger);
    }
    // getResourceName maps the failing id to its full resource name for the message. For example,
    // a layout missing only right_icon is reported with that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
