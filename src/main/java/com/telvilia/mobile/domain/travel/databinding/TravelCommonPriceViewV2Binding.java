/*
 * Binds the views of the travel_common_price_view_v2 layout into one object whose public final
 * fields give typed access to each price text, badge list, tag and group. Callers get it from
 * inflate, which inflates the layout and then delegates to bind, or from bind alone on a view tree
 * that already exists. bind looks up every required child by id in a fixed order and builds the
 * instance only when all of them are present; otherwise it throws, naming the first absent id. The
 * skeleton child is exposed as its own nested binding rather than as a raw view.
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

/**
 * The constructor is private, so instances come only from bind, and each view field holds a view
 * that bind's lookup found non-null.
 */
public final class TravelCommonPriceViewV2Binding implements ViewBinding {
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

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView salesPrice;

  @NonNull
  public final TextView salesPriceTag;

  /**
   * Holds a nested binding rather than a view; bind builds it from the child found under the
   * skeleton_view_stub id.
   */
  @NonNull
  public final TravelDetailPageAboveTheFoldPriceSkeletonBinding skeletonViewStub;

  @NonNull
  public final TextView taxDescriptionText;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView wowMemberPriceTag;

  /**
   * Only assigns fields, and the argument order must match the call at the end of bind exactly,
   * since many parameters share a type and a swap would still compile.
   */
  private TravelCommonPriceViewV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundTailView, @NonNull TravelBadgeImageListView badgeImages,
      @NonNull LinearLayout contentContainer, @NonNull TextView discountRate,
      @NonNull Group discountRateGroup, @NonNull TextView dynamicDiscountPrice,
      @NonNull TextView dynamicDiscountRate, @NonNull TravelMultiTextAttributeView infoDescriptionText,
      @NonNull TextView noWowMemberPriceTag, @NonNull TextView originalPrice,
      @NonNull TextView originalUnitPrice, @NonNull TravelBadgeImageListView priceBadgeImages,
      @NonNull LinearLayout rootView2, @NonNull TextView salesPrice,
      @NonNull TextView salesPriceTag,
      @NonNull TravelDetailPageAboveTheFoldPriceSkeletonBinding skeletonViewStub,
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
    // The parameter rootView2 lands in rootLayout, and bind passes the root itself for it, so
    // rootLayout and getRoot() refer to the same LinearLayout.
    this.rootLayout = rootView2;
    this.salesPrice = salesPrice;
    this.salesPriceTag = salesPriceTag;
    this.skeletonViewStub = skeletonViewStub;
    this.taxDescriptionText = taxDescriptionText;
    this.unitPrice = unitPrice;
    this.wowMemberPriceTag = wowMemberPriceTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static TravelCommonPriceViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root while deferring
    // the attach, so attaching happens below only on request.
    View root = inflater.inflate(R.layout.travel_common_price_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached, so a layout
    // lacking a required id fails here with the exception from bind.
    return bind(root);
  }

  /**
   * Only the first miss is reported: with both discount_rate and unit_price absent, the checks
   * stop at discount_rate and the message names it alone.
   */
  @NonNull
  public static TravelCommonPriceViewV2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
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

      // The root cast runs partway through the checks, so a root that is not a LinearLayout fails
      // here with ClassCastException before sales_price and the later ids are checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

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

      id = R.id.skeleton_view_stub;
      View skeletonViewStub = ViewBindings.findChildViewById(rootView, id);
      if (skeletonViewStub == null) {
        break missingId;
      }
      // Whatever checks the nested bind makes on its own children run here, after the ids above
      // have passed and before tax_description_text is looked up.
      TravelDetailPageAboveTheFoldPriceSkeletonBinding binding_skeletonViewStub = TravelDetailPageAboveTheFoldPriceSkeletonBinding.bind(skeletonViewStub);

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

      // Reached only when every lookup above returned non-null; the arguments follow the
      // constructor's parameter order one to one.
      return new TravelCommonPriceViewV2Binding((LinearLayout) rootView, backgroundTailView,
          badgeImages, contentContainer, discountRate, discountRateGroup, dynamicDiscountPrice,
          dynamicDiscountRate, infoDescriptionText, noWowMemberPriceTag, originalPrice,
          originalUnitPrice, priceBadgeImages, rootView2, salesPrice, salesPriceTag,
          binding_skeletonViewStub, taxDescriptionText, unitPrice, wowMemberPriceTag);
    }
    // Turns the numeric id left by the failed lookup into its resource name, of the form
    // package:id/name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails at bind time this way, instead of leaving a null
    // field for later code to trip on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
