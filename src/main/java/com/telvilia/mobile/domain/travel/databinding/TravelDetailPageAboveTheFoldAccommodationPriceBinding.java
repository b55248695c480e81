/*
 * Binds the views of one inflated price layout to typed, non-null fields, so callers never do
 * their own id lookups. inflate builds the layout from its resource and hands the root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor, which stores the views once. The root must be a LinearLayout: it is cast
 * rather than looked up, and it serves as both getRoot's result and contentLayout.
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
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;

public final class TravelDetailPageAboveTheFoldAccommodationPriceBinding implements ViewBinding {
  /**
   * Same object as contentLayout, since bind passes the one cast root into both constructor
   * parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TravelBadgeImageListView badgeImages;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView dynamicDiscountPrice;

  @NonNull
  public final TextView dynamicDiscountRate;

  @NonNull
  public final TravelMultiTextAttributeView infoDescriptionText;

  @NonNull
  public final TextView newTaxDescriptionText;

  @NonNull
  public final TextView originalPrice;

  /**
   * Not found by id: bind fills it with the root view itself, so anything set through it applies
   * to the whole layout that getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView salesPrice;

  @NonNull
  public final TextView salesPriceTag;

  @NonNull
  public final TextView taxDescriptionText;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView wowMemberPrice;

  @NonNull
  public final LinearLayout wowMemberPriceLayout;

  @NonNull
  public final TextView wowMemberPriceTag;

  @NonNull
  public final TextView wowMemberUnitPrice;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present; the constructor itself checks nothing.
   */
  private TravelDetailPageAboveTheFoldAccommodationPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TravelBadgeImageListView badgeImages, @NonNull TextView discountRate,
      @NonNull TextView dynamicDiscountPrice, @NonNull TextView dynamicDiscountRate,
      @NonNull TravelMultiTextAttributeView infoDescriptionText,
      @NonNull TextView newTaxDescriptionText, @NonNull TextView originalPrice,
      @NonNull LinearLayout contentLayout, @NonNull TextView salesPrice,
      @NonNull TextView salesPriceTag, @NonNull TextView taxDescriptionText,
      @NonNull TextView unitPrice, @NonNull TextView wowMemberPrice,
      @NonNull LinearLayout wowMemberPriceLayout, @NonNull TextView wowMemberPriceTag,
      @NonNull TextView wowMemberUnitPrice) {
    this.rootView = rootView;
    this.badgeImages = badgeImages;
    this.discountRate = discountRate;
    this.dynamicDiscountPrice = dynamicDiscountPrice;
    this.dynamicDiscountRate = dynamicDiscountRate;
    this.infoDescriptionText = infoDescriptionText;
    this.newTaxDescriptionText = newTaxDescriptionText;
    this.originalPrice = originalPrice;
    this.contentLayout = contentLayout;
    this.salesPrice = salesPrice;
    this.salesPriceTag = salesPriceTag;
    this.taxDescriptionText = taxDescriptionText;
    this.unitPrice = unitPrice;
    this.wowMemberPrice = wowMemberPrice;
    this.wowMemberPriceLayout = wowMemberPriceLayout;
    this.wowMemberPriceTag = wowMemberPriceTag;
    this.wowMemberUnitPrice = wowMemberUnitPrice;
  }

  /**
   * The narrower LinearLayout return type holds because bind casts the root before any instance is
   * built.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException; with a null parent and false, the view is bound but left unattached.
   */
  @NonNull
  public static TravelDetailPageAboveTheFoldAccommodationPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the call returning the inflated root, which bind needs; with true,
    // LayoutInflater returns parent instead. Passing parent still lets layout params be generated
    // from it.
    View root = inflater.inflate(R.layout.travel_detail_page_above_the_fold_accommodation_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required id, not only one made by inflate. The lookup
   * order decides which id is named when several are missing: if both discount_rate and
   * sales_price are absent, the block stops at discount_rate, which is checked first, and
   * sales_price is never looked up.
   */
  @NonNull
  public static TravelDetailPageAboveTheFoldAccommodationPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past the return to the throw below, with id still holding the id whose lookup
    // came back null; the block can't fall through, because it ends in a return.
    missingId: {
      id = R.id.badge_images;
      TravelBadgeImageListView badgeImages = ViewBindings.findChildViewById(rootView, id);
      if (badgeImages == null) {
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

      id = R.id.new_tax_description_text;
      TextView newTaxDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (newTaxDescriptionText == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      // Taken by cast, not lookup, so id is not updated here; a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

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

      id = R.id.wow_member_price;
      TextView wowMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (wowMemberPrice == null) {
        break missingId;
      }

      id = R.id.wow_member_price_layout;
      LinearLayout wowMemberPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (wowMemberPriceLayout == null) {
        break missingId;
      }

      id = R.id.wow_member_price_tag;
      TextView wowMemberPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (wowMemberPriceTag == null) {
        break missingId;
      }

      id = R.id.wow_member_unit_price;
      TextView wowMemberUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (wowMemberUnitPrice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root is cast again here for
      // the rootView field.
      return new TravelDetailPageAboveTheFoldAccommodationPriceBinding((LinearLayout) rootView,
          badgeImages, discountRate, dynamicDiscountPrice, dynamicDiscountRate,
          infoDescriptionText, newTaxDescriptionText, originalPrice, contentLayout, salesPrice,
          salesPriceTag, taxDescriptionText, unitPrice, wowMemberPrice, wowMemberPriceLayout,
          wowMemberPriceTag, wowMemberUnitPrice);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so the message
    // names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path, and the exception also leaves inflate, after any addView
    // it has already done.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
