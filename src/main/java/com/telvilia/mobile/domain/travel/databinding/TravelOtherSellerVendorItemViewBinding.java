/*
 * Wraps one inflated vendor-row layout, whose root is a RelativeLayout, and exposes its seven
 * child views as final fields so callers reach them without repeated lookups. Callers get an
 * instance through inflate, which builds the view tree and then delegates to bind, or they call
 * bind directly on a tree that already exists. bind looks up each required child by id in a fixed
 * order and throws on the first one it cannot find. As a result, an instance exists only when
 * every field is non-null.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCommonPriceView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;

public final class TravelOtherSellerVendorItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentProductMark;

  @NonNull
  public final TravelMultiListOfTextAttributeListView descriptionList;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TravelCommonPriceView priceView;

  /**
   * Not a child lookup: bind fills this field by casting the root itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TravelMultiListOfTextAttributeListView unitPriceDescriptionList;

  /**
   * Reached only from bind, after every child has been found, so no argument is null here.
   */
  private TravelOtherSellerVendorItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentProductMark,
      @NonNull TravelMultiListOfTextAttributeListView descriptionList, @NonNull View dividerView,
      @NonNull TravelCommonPriceView priceView, @NonNull RelativeLayout rootLayout,
      @NonNull TextView shopName,
      @NonNull TravelMultiListOfTextAttributeListView unitPriceDescriptionList) {
    this.rootView = rootView;
    this.currentProductMark = currentProductMark;
    this.descriptionList = descriptionList;
    this.dividerView = dividerView;
    this.priceView = priceView;
    this.rootLayout = rootLayout;
    this.shopName = shopName;
    this.unitPriceDescriptionList = unitPriceDescriptionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelOtherSellerVendorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. Parent only supplies
    // layout params, and the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.travel_other_seller_vendor_item_view, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent whenever attachToParent is true, even though the
      // parameter is annotated Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelOtherSellerVendorItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id still set.
    int id;
    missingId: {
      id = R.id.current_product_mark;
      // findChildViewById returns null instead of throwing when no descendant carries this id, and
      // the check below turns that into a break.
      TextView currentProductMark = ViewBindings.findChildViewById(rootView, id);
      if (currentProductMark == null) {
        break missingId;
      }

      id = R.id.description_multi_text_attribute_list;
      TravelMultiListOfTextAttributeListView descriptionList = ViewBindings.findChildViewById(rootView, id);
      if (descriptionList == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.price_view;
      TravelCommonPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is a RelativeLayout. Another root type throws
      // ClassCastException here, after four children were found and before shop_name is looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.unit_price_description_multi_text_attribute_list;
      TravelMultiListOfTextAttributeListView unitPriceDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceDescriptionList == null) {
        break missingId;
      }

      // Casts the root again for the private field, so rootView and rootLayout end up as the same
      // object.
      return new TravelOtherSellerVendorItemViewBinding((RelativeLayout) rootView, currentProductMark,
          descriptionList, dividerView, priceView, rootLayout, shopName, unitPriceDescriptionList);
    }
    // id still holds the last id tried, so getResourceName turns it into the package:type/entry
    // form, for example <package>:id/shop_name. The exception then names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
