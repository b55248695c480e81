/*
 * Wraps the accommodation price layout so callers reach its price, discount, tag, badge and
 * message views as typed fields instead of repeated lookups. Callers get an instance either from
 * inflate, which builds the layout and then hands its root to bind, or from bind directly on a
 * root they already have. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent by throwing, so an instance only exists when every field is filled. The
 * fields are final and are set once, in the private constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiBackgroundTextView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;
import com.google.android.flexbox.FlexboxLayout;

public final class TravelDetailPageAccommodationPriceV2Binding implements ViewBinding {
  /**
   * The layout's root, handed out by getRoot; bind passes the very view it was given, so this is
   * the same object as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundTailView;

  @NonNull
  public final TravelBadgeImageListView badgeImages;

  @NonNull
  public final FlexboxLayout discountFlexLayout;

  @NonNull
  public final TextView discountRate;

  /**
   * A ConstraintLayout Group: setting its visibility also sets the visibility of the views it
   * references, so the discount-rate views can be shown or hidden as one.
   */
  @NonNull
  public final Group discountRateGroup;

  @NonNull
  public final TextView dynamicDiscountPrice;

  @NonNull
  public final TextView dynamicDiscountRate;

  @NonNull
  public final TravelMultiTextAttributeView infoDescriptionText;

  @NonNull
  public final TextView noWowMemberPriceTag;

  @NonNull
  public final TextView originalPrice;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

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

  private TravelDetailPageAccommodationPriceV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundTailView, @NonNull TravelBadgeImageListView badgeImages,
      @NonNull FlexboxLayout discountFlexLayout, @NonNull TextView discountRate,
      @NonNull Group discountRateGroup, @NonNull TextView dynamicDiscountPrice,
      @NonNull TextView dynamicDiscountRate,
      @NonNull TravelMultiTextAttributeView infoDescriptionText,
      @NonNull TextView noWowMemberPriceTag, @NonNull TextView originalPrice,
      @NonNull LinearLayout rootLayout, @NonNull TextView salesPrice,
      @NonNull TextView salesPriceTag, @NonNull TextView taxDescriptionText,
      @NonNull TextView unitPrice,
      @NonNull TravelMultiBackgroundTextView urgencyMessagesMultiBackgroundText,
      @NonNull TextView wowMemberPrice, @NonNull TextView wowMemberPriceTag,
      @NonNull TextView wowMemberUnitPrice) {
    this.rootView = rootView;
    this.backgroundTailView = backgroundTailView;
    this.badgeImages = badgeImages;
    this.discountFlexLayout = discountFlexLayout;
    this.discountRate = discountRate;
    this.discountRateGroup = discountRateGroup;
    this.dynamicDiscountPrice = dynamicDiscountPrice;
    this.dynamicDiscountRate = dynamicDiscountRate;
    this.infoDescriptionText = infoDescriptionText;
    this.noWowMemberPriceTag = noWowMemberPriceTag;
    this.originalPrice = originalPrice;
    this.rootLayout = rootLayout;
    this.salesPrice = salesPrice;
    this.salesPriceTag = salesPriceTag;
    this.taxDescriptionText = taxDescriptionText;
    this.unitPrice = unitPrice;
    this.urgencyMessagesMultiBackgroundText = urgencyMessagesMultiBackgroundText;
    this.wowMemberPrice = wowMemberPrice;
    this.wowMemberPriceTag = wowMemberPriceTag;
    this.wowMemberUnitPrice = wowMemberUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDetailPageAccommodationPriceV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs; the parent, when present, is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.travel_detail_page_accommodation_price_v2, parent, false);
    // The root is added to the parent by hand, and only on request; passing true with a null
    // parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout holding every id listed below; looks them up in field
   * order, so when several are absent only the first is reported.
   */
  @NonNull
  public static TravelDetailPageAccommodationPriceV2Binding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null and breaks out of
    // this block, id still names the view that failed and the code after the block can report it.
    missingId: {
      id = R.id.background_tail_view;
      ImageView backgroundTailView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTailView == null) {
        break missingId;
      }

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

      id = R.id.discount_rate_group;
      Group discountRateGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountRateGroup == null) {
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

      id = R.id.no_wow_member_price_tag;
      TextView noWowMemberPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (noWowMemberPriceTag == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      // The root itself fills rootLayout, so it needs no null check; a root that is not a
      // LinearLayout throws ClassCastException here, before the remaining ids are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      // Reached only after all lookups succeed, so no argument passed here is null.
      return new TravelDetailPageAccommodationPriceV2Binding((LinearLayout) rootView,
          backgroundTailView, badgeImages, discountFlexLayout, discountRate, discountRateGroup,
          dynamicDiscountPrice, dynamicDiscountRate, infoDescriptionText, noWowMemberPriceTag,
          originalPrice, rootLayout, salesPrice, salesPriceTag, taxDescriptionText, unitPrice,
          urgencyMessagesMultiBackgroundText, wowMemberPrice, wowMemberPriceTag, wowMemberUnitPrice);
    }
    // Turns the failing id into its resource name; for example, with every earlier view present
    // but sales_price absent, the message ends with a name of the form package:id/sales_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null return, which keeps bind's @NonNull result
    // promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
