/*
 * Binds the price block of a list page. inflate builds the view tree from its layout resource and
 * hands it to bind. bind looks up ten required children by id in a fixed order: eight TextViews
 * for rates, prices, tag, tax text and unit price, plus two custom multi-attribute views. The root
 * is also reused as container. The first missing id aborts binding with a NullPointerException, so
 * every field of a constructed binding is non-null.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;

public final class TravelListPagePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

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

  /**
   * This is the same LinearLayout object as root, exposed under a second field name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView salesPrice;

  @NonNull
  public final TextView salesPriceTag;

  @NonNull
  public final TextView taxDescriptionText;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TravelMultiListOfTextAttributeListView unitPriceDescriptionMultiTextAttributeList;

  private TravelListPagePriceBinding(@NonNull LinearLayout root, @NonNull TextView discountRate,
      @NonNull TextView dynamicDiscountPrice, @NonNull TextView dynamicDiscountRate,
      @NonNull TravelMultiTextAttributeView infoDescriptionText, @NonNull TextView originalPrice,
      @NonNull LinearLayout container, @NonNull TextView salesPrice,
      @NonNull TextView salesPriceTag, @NonNull TextView taxDescriptionText,
      @NonNull TextView unitPrice,
      @NonNull TravelMultiListOfTextAttributeListView unitPriceDescriptionMultiTextAttributeList) {
    this.root = root;
    this.discountRate = discountRate;
    this.dynamicDiscountPrice = dynamicDiscountPrice;
    this.dynamicDiscountRate = dynamicDiscountRate;
    this.infoDescriptionText = infoDescriptionText;
    this.originalPrice = originalPrice;
    this.container = container;
    this.salesPrice = salesPrice;
    this.salesPriceTag = salesPriceTag;
    this.taxDescriptionText = taxDescriptionText;
    this.unitPrice = unitPrice;
    this.unitPriceDescriptionMultiTextAttributeList = unitPriceDescriptionMultiTextAttributeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TravelListPagePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without attaching the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.travel_list_page_price, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListPagePriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    // id is assigned just before each lookup, so whichever check breaks out leaves its own id for
    // the error code after the block.
    missingId: {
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
      // findChildViewById is generic, so the target type is set by this assignment. A view of
      // another class carrying this id fails with ClassCastException, not with the missing-view
      // error.
      TravelMultiTextAttributeView infoDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (infoDescriptionText == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      // This casts the root itself rather than looking up a child; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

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

      // This is the last of the ten lookups; reaching the return below means every required child
      // was found.
      id = R.id.unit_price_description_multi_text_attribute_list;
      TravelMultiListOfTextAttributeListView unitPriceDescriptionMultiTextAttributeList = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceDescriptionMultiTextAttributeList == null) {
        break missingId;
      }

      return new TravelListPagePriceBinding((LinearLayout) rootView, discountRate,
          dynamicDiscountPrice, dynamicDiscountRate, infoDescriptionText, originalPrice, container,
          salesPrice, salesPriceTag, taxDescriptionText, unitPrice,
          unitPriceDescriptionMultiTextAttributeList);
    }
    // Only the first missing id is reported. For example, if both discount_rate and unit_price are
    // absent, the break after the first lookup fires with R.id.discount_rate, and unit_price is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
