/*
 * Binds the views of a price layout that also holds a nested skeleton layout to typed, non-null
 * fields. inflate builds the layout from its resource and passes the root to bind. bind finds each
 * required child by id in a fixed order, throwing with the resource name of the first absent id.
 * For the skeleton child it builds a second binding through
 * TravelDetailPageAboveTheFoldPriceSkeletonBinding.bind, and it hands that binding, not a view, to
 * the private constructor. The root is cast to LinearLayout and is shared by getRoot and
 * rootLayout.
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
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;

public final class TravelDetailPageAboveTheFoldAccommodationPriceV2Binding implements ViewBinding {
  /**
   * Same object as rootLayout; both come from the one cast root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundTailView;

  @NonNull
  public final TravelBadgeImageListView badgeImages;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView discountRate;

  /**
   * A ConstraintLayout Group: changing its visibility changes every view it references rather than
   * one view of its own.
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

  @NonNull
  public final TextView originalUnitPrice;

  @NonNull
  public final TravelBadgeImageListView priceBadgeImages;

  /**
   * Filled with the root by cast rather than by id lookup, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView salesPrice;

  @NonNull
  public final TextView salesPriceTag;

  /**
   * Holds a binding, not a view: bind wraps the view it finds under skeleton_view_stub, and that
   * view is reached through skeletonView.getRoot().
   */
  @NonNull
  public final TravelDetailPageAboveTheFoldPriceSkeletonBinding skeletonView;

  @NonNull
  public final TextView taxDescriptionText;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView wowMemberPriceTag;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * this runs; the constructor itself checks nothing.
   */
  private TravelDetailPageAboveTheFoldAccommodationPriceV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundTailView, @NonNull TravelBadgeImageListView badgeImages,
      @NonNull LinearLayout contentContainer, @NonNull TextView discountRate,
      @NonNull Group discountRateGroup, @NonNull TextView dynamicDiscountPrice,
      @NonNull TextView dynamicDiscountRate, @NonNull TravelMultiTextAttributeView infoDescriptionText,
      @NonNull TextView noWowMemberPriceTag, @NonNull TextView originalPrice,
      @NonNull TextView originalUnitPrice, @NonNull TravelBadgeImageListView priceBadgeImages,
      @NonNull LinearLayout rootLayout, @NonNull TextView salesPrice,
      @NonNull TextView salesPriceTag,
      @NonNull TravelDetailPageAboveTheFoldPriceSkeletonBinding skeletonView,
      @NonNull TextView taxDescriptionText, @NonNull TextView unitPrice,
      @NonNull TextView wowMemberPriceTag) {
    this.rootView = rootView;
    this.backgroundTailView = backgroundTailView;
    this.badgeImages = badgeImages;
    this.contentContainer = contentContainer;
    this.discountRate = discountRate;
    this.discountRateGroup = discountRateGroup;
    this.dynamicDiscountPrice = dynamicDiscountPrice;
    this.dynamicDiscountRate = dynamicDiscountRate;
    this.infoDescriptionText = infoDescriptionText;
    this.noWowMemberPriceTag = noWowMemberPriceTag;
    this.originalPrice = originalPrice;
    this.originalUnitPrice = originalUnitPrice;
    this.priceBadgeImages = priceBadgeImages;
    this.rootLayout = rootLayout;
    this.salesPrice = salesPrice;
    this.salesPriceTag = salesPriceTag;
    this.skeletonView = skeletonView;
    this.taxDescriptionText = taxDescriptionText;
    this.unitPrice = unitPrice;
    this.wowMemberPriceTag = wowMemberPriceTag;
  }

  /**
   * The LinearLayout return type holds because bind casts the root before any instance exists.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, or addView throws a NullPointerException; the
   * view is attached before bind runs, so a bind failure leaves it in parent.
   */
  @NonNull
  public static TravelDetailPageAboveTheFoldAccommodationPriceV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself, which bind needs, while parent still
    // supplies layout params; with true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.travel_detail_page_above_the_fold_accommodation_price_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. The lookup order picks which id is reported: if both
   * no_wow_member_price_tag and unit_price are absent, the message names no_wow_member_price_tag,
   * and the later lookups never run.
   */
  @NonNull
  public static TravelDetailPageAboveTheFoldAccommodationPriceV2Binding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps to the throw below with id still set to the failed lookup's id; the block ends
    // in a return, so it is never left any other way.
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

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      id = R.id.original_unit_price;
      TextView originalUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalUnitPrice == null) {
        break missingId;
      }

      id = R.id.price_badge_images;
      TravelBadgeImageListView priceBadgeImages = ViewBindings.findChildViewById(rootView, id);
      if (priceBadgeImages == null) {
        break missingId;
      }

      // Cast rather than looked up, so id is unchanged; a root of another type fails with
      // ClassCastException rather than the missing-view message.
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

      // Kept as a plain View because it goes to the nested binding instead of straight into a
      // field.
      id = R.id.skeleton_view_stub;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }
      // The nested bind casts this view to LinearLayout, so a view of another type under this id
      // throws ClassCastException here. That happens before the remaining lookups, ahead of any
      // missing-view error for the ids after it.
      TravelDetailPageAboveTheFoldPriceSkeletonBinding binding_skeletonView = TravelDetailPageAboveTheFoldPriceSkeletonBinding.bind(skeletonView);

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

      id = R.id.wow_member_price_tag;
      TextView wowMemberPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (wowMemberPriceTag == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed and the nested binding has been built.
      return new TravelDetailPageAboveTheFoldAccommodationPriceV2Binding((LinearLayout) rootView,
          backgroundTailView, badgeImages, contentContainer, discountRate, discountRateGroup,
          dynamicDiscountPrice, dynamicDiscountRate, infoDescriptionText, noWowMemberPriceTag,
          originalPrice, originalUnitPrice, priceBadgeImages, rootLayout, salesPrice, salesPriceTag,
          binding_skeletonView, taxDescriptionText, unitPrice, wowMemberPriceTag);
    }
    // getResourceName gives the "package:type/entry" name of the id that failed, for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
