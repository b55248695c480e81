/*
 * Wraps the price block layout of a travel list item. inflate builds the view tree from the layout
 * resource and passes its root to bind, which looks up each required child by ID and stores it in
 * a final field of a new binding. Callers reach the price, discount, tax and unit-price views
 * through those public fields, and getRoot returns the top LinearLayout, which is also exposed as
 * priceV2Layout. A binding is created only when every required child is found; otherwise bind
 * throws and returns nothing.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;

public final class TravelListPagePriceV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundTailView;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView dynamicDiscountPrice;

  @NonNull
  public final TextView dynamicDiscountRate;

  @NonNull
  public final TravelMultiTextAttributeView infoDescriptionText;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final LinearLayout priceV2Layout;

  @NonNull
  public final TextView salesPrice;

  @NonNull
  public final TextView salesPriceTag;

  @NonNull
  public final TextView taxDescriptionText;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TravelMultiListOfTextAttributeListView unitPriceDescriptionList;

  /**
   * Private, so instances come only from bind, which has already checked every argument it passes.
   * The fields are final and set once here.
   */
  private TravelListPagePriceV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundTailView, @NonNull TextView discountRate,
      @NonNull TextView dynamicDiscountPrice, @NonNull TextView dynamicDiscountRate,
      @NonNull TravelMultiTextAttributeView infoDescriptionText,
      @NonNull TextView originalPrice, @NonNull LinearLayout priceV2Layout,
      @NonNull TextView salesPrice, @NonNull TextView salesPriceTag,
      @NonNull TextView taxDescriptionText, @NonNull TextView unitPrice,
      @NonNull TravelMultiListOfTextAttributeListView unitPriceDescriptionList) {
    this.rootView = rootView;
    this.backgroundTailView = backgroundTailView;
    this.discountRate = discountRate;
    this.dynamicDiscountPrice = dynamicDiscountPrice;
    this.dynamicDiscountRate = dynamicDiscountRate;
    this.infoDescriptionText = infoDescriptionText;
    this.originalPrice = originalPrice;
    this.priceV2Layout = priceV2Layout;
    this.salesPrice = salesPrice;
    this.salesPriceTag = salesPriceTag;
    this.taxDescriptionText = taxDescriptionText;
    this.unitPrice = unitPrice;
    this.unitPriceDescriptionList = unitPriceDescriptionList;
  }

  /**
   * Returns the same LinearLayout object that priceV2Layout holds, because bind passes the root
   * for both arguments.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelListPagePriceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the inflater use parent to build layout
    // params for the root. The add to the parent is done explicitly below, so bind always receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.travel_list_page_price_v2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListPagePriceV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block to the
    // throw below. So the first missing view in this order is the one reported, and later ones are
    // not checked. For example, if background_tail_view is found but discount_rate is not, the
    // message names discount_rate.
    missingId: {
      id = R.id.background_tail_view;
      // ViewBindings.findChildViewById searches beneath rootView for the ID and returns null when
      // no view matches.
      ImageView backgroundTailView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTailView == null) {
        break missingId;
      }

      id = R.id.discount_rate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.dynamic_discount_price;
      TextView dynamicDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDiscountPrice == null) {
        break missingId;
      }

      id = R.id.dynamic_discount_rate;
      TextView dynamicDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDiscountRate == null) {
        break missingId;
      }

      id = R.id.info_description_text;
      TravelMultiTextAttributeView infoDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (infoDescriptionText == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      // priceV2Layout is the root itself, not a child lookup, so it needs no null check. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout priceV2Layout = (LinearLayout) rootView;

      id = R.id.sales_price;
      TextView salesPrice = ViewBindings.findChildViewById(rootView, id);
      if (salesPrice == null) {
        break missingId;
      }

      id = R.id.sales_price_tag;
      TextView salesPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (salesPriceTag == null) {
        break missingId;
      }

      id = R.id.tax_description_text;
      TextView taxDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (taxDescriptionText == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.unit_price_description_multi_text_attribute_list;
      TravelMultiListOfTextAttributeListView unitPriceDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceDescriptionList == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded.
      return new TravelListPagePriceV2Binding((LinearLayout) rootView, backgroundTailView,
          discountRate, dynamicDiscountPrice, dynamicDiscountRate, infoDescriptionText,
          originalPrice, priceV2Layout, salesPrice, salesPriceTag, taxDescriptionText, unitPrice,
          unitPriceDescriptionList);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
