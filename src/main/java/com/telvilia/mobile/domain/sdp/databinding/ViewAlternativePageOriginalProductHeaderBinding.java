/*
 * Binds the ten widgets of a header layout whose top view is a LinearLayout, among them custom
 * views such as Tag, PricingUnit and LegoContainerView, and keeps them as final fields. inflate
 * builds the layout without attaching it, may add it to a parent, and hands the new top view to
 * bind. bind looks up each child by ID in a fixed order and throws a NullPointerException naming
 * the first absent one, so a returned instance has every field set.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.units.PricingUnit;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewAlternativePageOriginalProductHeaderBinding implements ViewBinding {
  /**
   * Typed LinearLayout so that getRoot needs no cast; bind supplies it by casting the view it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout couponMetaphorFlexbox;

  @NonNull
  public final Tag currentProductTag;

  @NonNull
  public final LinearLayout itemInfoLayout;

  @NonNull
  public final TextView oosText;

  @NonNull
  public final PricingUnit pricingUnit;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView promiseDeliveryDateText;

  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  private ViewAlternativePageOriginalProductHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout couponMetaphorFlexbox, @NonNull Tag currentProductTag,
      @NonNull LinearLayout itemInfoLayout, @NonNull TextView oosText,
      @NonNull PricingUnit pricingUnit, @NonNull ImageView productImage,
      @NonNull TextView promiseDeliveryDateText, @NonNull LegoContainerView sduiPriceInfo,
      @NonNull Space space, @NonNull TextView title) {
    this.rootView = rootView;
    this.couponMetaphorFlexbox = couponMetaphorFlexbox;
    this.currentProductTag = currentProductTag;
    this.itemInfoLayout = itemInfoLayout;
    this.oosText = oosText;
    this.pricingUnit = pricingUnit;
    this.productImage = productImage;
    this.promiseDeliveryDateText = promiseDeliveryDateText;
    this.sduiPriceInfo = sduiPriceInfo;
    this.space = space;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the returned root is the layout's own top view rather
   * than parent. Here parent only supplies layout params to the inflated view.
   */
  @NonNull
  public static ViewAlternativePageOriginalProductHeaderBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alternative_page_original_product_header, parent, false);
    // The view is added here instead of through the inflater so that root keeps pointing at the
    // new top view, which bind expects. When attachToParent is false, the caller must add getRoot
    // to a hierarchy itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the header's own top view, not a container around it, because it is cast to
   * LinearLayout once all ten lookups succeed. Lookups run from coupon_metaphor_flexbox to title.
   * If, say, pricing_unit is absent, the exception names pricing_unit and the five later IDs are
   * never searched.
   */
  @NonNull
  public static ViewAlternativePageOriginalProductHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.coupon_metaphor_flexbox;
      FlexboxLayout couponMetaphorFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (couponMetaphorFlexbox == null) {
        break missingId;
      }

      id = R.id.current_product_tag;
      Tag currentProductTag = ViewBindings.findChildViewById(rootView, id);
      if (currentProductTag == null) {
        break missingId;
      }

      id = R.id.item_info_layout;
      LinearLayout itemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoLayout == null) {
        break missingId;
      }

      id = R.id.oos_text;
      TextView oosText = ViewBindings.findChildViewById(rootView, id);
      if (oosText == null) {
        break missingId;
      }

      id = R.id.pricing_unit;
      PricingUnit pricingUnit = ViewBindings.findChildViewById(rootView, id);
      if (pricingUnit == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.promise_delivery_date_text;
      TextView promiseDeliveryDateText = ViewBindings.findChildViewById(rootView, id);
      if (promiseDeliveryDateText == null) {
        break missingId;
      }

      id = R.id.sdui_price_info;
      LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sduiPriceInfo == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes only after every lookup, so a missing view is reported before a wrong root
      // type would surface as a ClassCastException.
      return new ViewAlternativePageOriginalProductHeaderBinding((LinearLayout) rootView,
          couponMetaphorFlexbox, currentProductTag, itemInfoLayout, oosText, pricingUnit,
          productImage, promiseDeliveryDateText, sduiPriceInfo, space, title);
    }
    // Reached only through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
