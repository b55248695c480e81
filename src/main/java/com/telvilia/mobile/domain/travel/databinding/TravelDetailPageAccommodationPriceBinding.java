/*
 * Binds the views of a price layout to typed, non-null fields, including a FlexboxLayout and a
 * multi-background text view. inflate builds the layout from its resource and passes the root to
 * bind. bind looks up each required child by id in a fixed order and throws with the resource name
 * of the first id it can't find. Only when every lookup succeeds does it build the binding through
 * the private constructor. The root must be a LinearLayout; it is cast rather than looked up, and
 * it backs both getRoot and contentLayout.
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
import com.telvilia.mobile.domain.travel.widget.TravelMultiBackgroundTextView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;
import com.google.android.flexbox.FlexboxLayout;

public final class TravelDetailPageAccommodationPriceBinding implements ViewBinding {
  /**
   * Same object as contentLayout, since bind passes the one cast root into both constructor
   * parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TravelBadgeImageListView badgeImages;

  @NonNull
  public final FlexboxLayout discountFlexLayout;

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
   * Holds the root view itself, not a child found by id, so changes made through it affect the
   * whole layout.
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
  public final TravelMultiBackgroundTextView urgencyMessagesMultiBackgroundText;

  @NonNull
  public final TextView wowMemberPrice;

  @NonNull
  public final TextView wowMemberPriceTag;

  @NonNull
  public final TextView wowMemberUnitPrice;

  /**
   * Private, so instances come only from bind after every view has been found; the constructor
   * checks nothing itself.
   */
  private TravelDetailPageAccommodationPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TravelBadgeImageListView badgeImages,
      @NonNull FlexboxLayout discountFlexLayout, @NonNull TextView discountRate,
      @NonNull TextView dynamicDiscountPrice, @NonNull TextView dynamicDiscountRate,
      @NonNull TravelMultiTextAttributeView infoDescriptionText, @NonNull TextView originalPrice,
      @NonNull LinearLayout contentLayout, @NonNull TextView salesPrice,
      @NonNull TextView salesPriceTag, @NonNull TextView taxDescriptionText,
      @NonNull TextView unitPrice,
      @NonNull TravelMultiBackgroundTextView urgencyMessagesMultiBackgroundText,
      @NonNull TextView wowMemberPrice, @NonNull TextView wowMemberPriceTag,
      @NonNull TextView wowMemberUnitPrice) {
    this.rootView = rootView;
    this.badgeImages = badgeImages;
    this.discountFlexLayout = discountFlexLayout;
    this.discountRate = discountRate;
    this.dynamicDiscountPrice = dynamicDiscountPrice;
    this.dynamicDiscountRate = dynamicDiscountRate;
    this.infoDescriptionText = infoDescriptionText;
    this.originalPrice = originalPrice;
    this.contentLayout = contentLayout;
    this.salesPrice = salesPrice;
    this.salesPriceTag = salesPriceTag;
    this.taxDescriptionText = taxDescriptionText;
    this.unitPrice = unitPrice;
    this.urgencyMessagesMultiBackgroundText = urgencyMessagesMultiBackgroundText;
    this.wowMemberPrice = wowMemberPrice;
    this.wowMemberPriceTag = wowMemberPriceTag;
    this.wowMemberUnitPrice = wowMemberUnitPrice;
  }

  /**
   * Returning LinearLayout is sound because bind casts the root before building an instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null or the addView call throws a
   * NullPointerException. The view is attached before bind runs, so a bind failure leaves it in
   * parent.
   */
  @NonNull
  public static TravelDetailPageAccommodationPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root, which bind needs; parent, when given, still
    // supplies its layout params. With true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.travel_detail_page_accommodation_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view whose tree has all required ids. The order below decides what gets reported: if
   * both discount_flex_layout and wow_member_price are absent, the message names
   * discount_flex_layout, and later lookups are skipped.
   */
  @NonNull
  public static TravelDetailPageAccommodationPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves the block for the throw below while id still holds the failed lookup's id;
    // success always leaves through the return at the end.
    missingId: {
      id = R.id.badge_images;
      TravelBadgeImageListView badgeImages = ViewBindings.findChildViewById(rootView, id);
      if (badgeImages == null) {
        break missingId;
      }

      id = R.id.discount_flex_layout;
      FlexboxLayout discountFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountFlexLayout == null) {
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

      // No lookup and no id update: a root of another type fails here with ClassCastException, not
      // with the missing-view message.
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

      id = R.id.urgency_messages_multi_background_text;
      TravelMultiBackgroundTextView urgencyMessagesMultiBackgroundText = ViewBindings.findChildViewById(rootView, id);
      if (urgencyMessagesMultiBackgroundText == null) {
        break missingId;
      }

      id = R.id.wow_member_price;
      TextView wowMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (wowMemberPrice == null) {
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

      // Reached only when all fifteen lookups returned non-null; the root is cast again for the
      // rootView field.
      return new TravelDetailPageAccommodationPriceBinding((LinearLayout) rootView, badgeImages,
          discountFlexLayout, discountRate, dynamicDiscountPrice, dynamicDiscountRate,
          infoDescriptionText, originalPrice, contentLayout, salesPrice, salesPriceTag,
          taxDescriptionText, unitPrice, urgencyMessagesMultiBackgroundText, wowMemberPrice,
          wowMemberPriceTag, wowMemberUnitPrice);
    }
    // getResourceName maps the integer id to its "package:type/entry" name, so the message shows
    // the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, and the exception passes out through inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
