/*
 * Binds six required child views of a pricing layout: a ViewStub, a PricingUnit, a
 * PricingUnitFlexbox, a PricingUnitHorizontalLarge and two LegoContainerView instances. inflate
 * attaches the layout's views to the given parent and binds on it, so the binding's root is the
 * caller's ViewGroup. bind checks the ids in the order the fields are declared. It throws a
 * NullPointerException naming the first one it cannot find, so all six views must exist in the
 * layout.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.PricingUnitFlexbox;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.PricingUnitHorizontalLarge;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.rds.units.PricingUnit;

public final class ProductUnitGroupPricingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Held as a ViewStub; once inflated, a stub is removed from the hierarchy, so this reference
   * then no longer points at the displayed layout.
   */
  @NonNull
  public final ViewStub lowestPriceLayout;

  @NonNull
  public final PricingUnit pricingUnit;

  @NonNull
  public final PricingUnitFlexbox pricingUnitFlexbox;

  @NonNull
  public final PricingUnitHorizontalLarge pricingUnitHorizontalLarge;

  @NonNull
  public final LegoContainerView pricingUnitSdui;

  /**
   * Same type as pricingUnitSdui; the two are told apart only by their ids, pricing_unit_sdui and
   * sdui_badge.
   */
  @NonNull
  public final LegoContainerView sduiBadge;

  private ProductUnitGroupPricingBinding(@NonNull View rootView,
      @NonNull ViewStub lowestPriceLayout, @NonNull PricingUnit pricingUnit,
      @NonNull PricingUnitFlexbox pricingUnitFlexbox,
      @NonNull PricingUnitHorizontalLarge pricingUnitHorizontalLarge,
      @NonNull LegoContainerView pricingUnitSdui, @NonNull LegoContainerView sduiBadge) {
    this.rootView = rootView;
    this.lowestPriceLayout = lowestPriceLayout;
    this.pricingUnit = pricingUnit;
    this.pricingUnitFlexbox = pricingUnitFlexbox;
    this.pricingUnitHorizontalLarge = pricingUnitHorizontalLarge;
    this.pricingUnitSdui = pricingUnitSdui;
    this.sduiBadge = sduiBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupPricingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_unit_group_pricing, parent);
    // bind receives parent, so the lookups search the views just added together with any children
    // parent already had.
    return bind(parent);
  }

  @NonNull
  public static ProductUnitGroupPricingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lowest_price_layout;
      ViewStub lowestPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowestPriceLayout == null) {
        break missingId;
      }

      id = R.id.pricing_unit;
      PricingUnit pricingUnit = ViewBindings.findChildViewById(rootView, id);
      if (pricingUnit == null) {
        break missingId;
      }

      // The id resource is pricing_unit_flex_box, with an extra underscore compared with the field
      // name.
      id = R.id.pricing_unit_flex_box;
      PricingUnitFlexbox pricingUnitFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (pricingUnitFlexbox == null) {
        break missingId;
      }

      id = R.id.pricing_unit_horizontal_large;
      PricingUnitHorizontalLarge pricingUnitHorizontalLarge =
          ViewBindings.findChildViewById(rootView, id);
      if (pricingUnitHorizontalLarge == null) {
        break missingId;
      }

      id = R.id.pricing_unit_sdui;
      LegoContainerView pricingUnitSdui = ViewBindings.findChildViewById(rootView, id);
      if (pricingUnitSdui == null) {
        break missingId;
      }

      id = R.id.sdui_badge;
      LegoContainerView sduiBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiBadge == null) {
        break missingId;
      }

      // pricingUnitSdui and sduiBadge share a type, so their argument order must match the
      // constructor or they would be silently swapped.
      return new ProductUnitGroupPricingBinding(rootView, lowestPriceLayout, pricingUnit,
          pricingUnitFlexbox, pricingUnitHorizontalLarge, pricingUnitSdui, sduiBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
