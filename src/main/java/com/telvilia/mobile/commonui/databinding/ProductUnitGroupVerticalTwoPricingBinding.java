/*
 * Holds typed references to the views of a two-price layout. For a wow price and a non-wow price
 * there is a price-and-discount group, a description group and a section LinearLayout each; there
 * is also a divider View and a wow right icon. bind looks up all eight children under the root in
 * alphabetical ID order and stops at the first absent one. inflate attaches the layout to a parent
 * and binds that parent, so getRoot returns the parent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.AdaptiveTextViewGroup;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class ProductUnitGroupVerticalTwoPricingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AdaptiveTextViewGroup nonWowPriceAndDiscount;

  @NonNull
  public final AdaptiveTextViewGroup nonWowPriceDesc;

  @NonNull
  public final LinearLayout nonWowPriceSection;

  @NonNull
  public final View twoPricingDivider;

  @NonNull
  public final AdaptiveTextViewGroup wowPriceAndDiscount;

  @NonNull
  public final AdaptiveTextViewGroup wowPriceDesc;

  @NonNull
  public final LinearLayout wowPriceSection;

  @NonNull
  public final ImageComponentView wowRightIcon;

  private ProductUnitGroupVerticalTwoPricingBinding(@NonNull View rootView,
      @NonNull AdaptiveTextViewGroup nonWowPriceAndDiscount,
      @NonNull AdaptiveTextViewGroup nonWowPriceDesc, @NonNull LinearLayout nonWowPriceSection,
      @NonNull View twoPricingDivider, @NonNull AdaptiveTextViewGroup wowPriceAndDiscount,
      @NonNull AdaptiveTextViewGroup wowPriceDesc, @NonNull LinearLayout wowPriceSection,
      @NonNull ImageComponentView wowRightIcon) {
    this.rootView = rootView;
    this.nonWowPriceAndDiscount = nonWowPriceAndDiscount;
    this.nonWowPriceDesc = nonWowPriceDesc;
    this.nonWowPriceSection = nonWowPriceSection;
    this.twoPricingDivider = twoPricingDivider;
    this.wowPriceAndDiscount = wowPriceAndDiscount;
    this.wowPriceDesc = wowPriceDesc;
    this.wowPriceSection = wowPriceSection;
    this.wowRightIcon = wowRightIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupVerticalTwoPricingBinding bind(@NonNull View rootView) {

    // Lookups run in a fixed order and break at the first null, so if several IDs are absent the
    // exception names only the earliest in this sequence. For example, with both
    // non_wow_price_desc and wow_price_desc absent, id still holds R.id.non_wow_price_desc when
    // the break happens.
    int id;
    missingId: {
      id = R.id.non_wow_price_and_discount;
      AdaptiveTextViewGroup nonWowPriceAndDiscount = ViewBindings.findChildViewById(rootView, id);
      if (nonWowPriceAndDiscount == null) {
        break missingId;
      }

      id = R.id.non_wow_price_desc;
      AdaptiveTextViewGroup nonWowPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (nonWowPriceDesc == null) {
        break missingId;
      }

      id = R.id.non_wow_price_section;
      LinearLayout nonWowPriceSection = ViewBindings.findChildViewById(rootView, id);
      if (nonWowPriceSection == null) {
        break missingId;
      }

      id = R.id.two_pricing_divider;
      View twoPricingDivider = ViewBindings.findChildViewById(rootView, id);
      if (twoPricingDivider == null) {
        break missingId;
      }

      id = R.id.wow_price_and_discount;
      AdaptiveTextViewGroup wowPriceAndDiscount = ViewBindings.findChildViewById(rootView, id);
      if (wowPriceAndDiscount == null) {
        break missingId;
      }

      id = R.id.wow_price_desc;
      AdaptiveTextViewGroup wowPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (wowPriceDesc == null) {
        break missingId;
      }

      id = R.id.wow_price_section;
      LinearLayout wowPriceSection = ViewBindings.findChildViewById(rootView, id);
      if (wowPriceSection == null) {
        break missingId;
      }

      id = R.id.wow_right_icon;
      ImageComponentView wowRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (wowRightIcon == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned non-null, which keeps every final
      // @NonNull field true for the binding.
      return new ProductUnitGroupVerticalTwoPricingBinding(rootView, nonWowPriceAndDiscount,
          nonWowPriceDesc, nonWowPriceSection, twoPricingDivider, wowPriceAndDiscount, wowPriceDesc,
          wowPriceSection, wowRightIcon);
    }
    // Only reached through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductUnitGroupVerticalTwoPricingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the inflated views are attached as children of parent, and bind then
    // searches from parent. Views already under parent that reuse one of these IDs may therefore
    // be found first, in place of the newly inflated ones.
    inflater.inflate(R.layout.product_unit_group_vertical_two_pricing, parent);
    return bind(parent);
  }
}
