/*
 * Connects a TravelDetailPageAboveTheFoldPriceAccommodationView to the child views it renders
 * prices into, using ButterKnife's Unbinder contract. The constructor looks up each child of
 * source by resource id and stores it in a field of target. unbind later sets those same fields
 * back to null. The only state is the target reference: it is set on construction and cleared on
 * unbind, so each binding supports one bind and one unbind, in that order, on the UI thread.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;

public class TravelDetailPageAboveTheFoldPriceAccommodationView_ViewBinding implements Unbinder {
  /**
   * The view whose fields this binding fills; null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private TravelDetailPageAboveTheFoldPriceAccommodationView target;

  /**
   * source must already contain every listed id. Each findRequiredViewAsType call throws
   * IllegalStateException naming the quoted field when the id is missing or the view is not of the
   * requested class. A layout lacking any of these fifteen views therefore fails here, not later
   * with a NullPointerException.
   */
  @UiThread
  public TravelDetailPageAboveTheFoldPriceAccommodationView_ViewBinding(
      TravelDetailPageAboveTheFoldPriceAccommodationView target, View source) {
    this.target = target;

    target.dynamicDiscountPriceText = Utils.findRequiredViewAsType(source, R.id.dynamic_discount_price, "field 'dynamicDiscountPriceText'", TextView.class);
    target.dynamicDiscountRateText = Utils.findRequiredViewAsType(source, R.id.dynamic_discount_rate, "field 'dynamicDiscountRateText'", TextView.class);
    target.badgeImages = Utils.findRequiredViewAsType(source, R.id.badge_images, "field 'badgeImages'", TravelBadgeImageListView.class);
    target.salesPriceTagText = Utils.findRequiredViewAsType(source, R.id.sales_price_tag, "field 'salesPriceTagText'", TextView.class);
    target.salesPriceText = Utils.findRequiredViewAsType(source, R.id.sales_price, "field 'salesPriceText'", TextView.class);
    target.discountRateText = Utils.findRequiredViewAsType(source, R.id.discount_rate, "field 'discountRateText'", TextView.class);
    target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPriceText'", TextView.class);
    target.unitPriceText = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPriceText'", TextView.class);
    target.taxDescriptionText = Utils.findRequiredViewAsType(source, R.id.tax_description_text, "field 'taxDescriptionText'", TextView.class);
    target.infoDescriptions = Utils.findRequiredViewAsType(source, R.id.info_description_text, "field 'infoDescriptions'", TravelMultiTextAttributeView.class);
    // Typed as a plain ViewGroup, so any container class at this id passes the type check.
    target.wowMemberPriceLayout = Utils.findRequiredViewAsType(source, R.id.wow_member_price_layout, "field 'wowMemberPriceLayout'", ViewGroup.class);
    target.wowMemberPrice = Utils.findRequiredViewAsType(source, R.id.wow_member_price, "field 'wowMemberPrice'", TextView.class);
    target.wowMemberUnitPrice = Utils.findRequiredViewAsType(source, R.id.wow_member_unit_price, "field 'wowMemberUnitPrice'", TextView.class);
    target.wowMemberPriceTag = Utils.findRequiredViewAsType(source, R.id.wow_member_price_tag, "field 'wowMemberPriceTag'", TextView.class);
    target.newTaxDescriptionText = Utils.findRequiredViewAsType(source, R.id.new_tax_description_text, "field 'newTaxDescriptionText'", TextView.class);
  }

  /**
   * target is copied to a local before the field is cleared, so the assignments below still reach
   * the view while this binding no longer refers to it. A second call finds the field null and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelDetailPageAboveTheFoldPriceAccommodationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here so the view drops its child
    // references once unbound. A field added above needs a matching null line.
    target.dynamicDiscountPriceText = null;
    target.dynamicDiscountRateText = null;
    target.badgeImages = null;
    target.salesPriceTagText = null;
    target.salesPriceText = null;
    target.discountRateText = null;
    target.originalPriceText = null;
    target.unitPriceText = null;
    target.taxDescriptionText = null;
    target.infoDescriptions = null;
    target.wowMemberPriceLayout = null;
    target.wowMemberPrice = null;
    target.wowMemberUnitPrice = null;
    target.wowMemberPriceTag = null;
    target.newTaxDescriptionText = null;
  }
}
