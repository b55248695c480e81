/*
 * Connects a TravelDetailPagePriceAccommodationView to its price, discount, tax, description,
 * urgency and member-price child views via ButterKnife. The constructor resolves each id under
 * source and assigns the result to target. unbind nulls the same fields. target is the only shared
 * state: it marks whether the binding is live, so construction must come first and unbind may be
 * called only once.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiBackgroundTextView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;

public class TravelDetailPagePriceAccommodationView_ViewBinding implements Unbinder {
  /**
   * Bound view; cleared by unbind, after which a further unbind throws.
   */
  private TravelDetailPagePriceAccommodationView target;

  /**
   * Each of the fourteen lookups throws IllegalStateException, using the quoted field name, when
   * source lacks the id or holds a view of another class. Inflating a layout without any one of
   * them fails at this point.
   */
  @UiThread
  public TravelDetailPagePriceAccommodationView_ViewBinding(
      TravelDetailPagePriceAccommodationView target, View source) {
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
    // Looked up by the info_description_text id, the same id the above-the-fold price binding
    // stores in infoDescriptions. Renaming the id affects both bindings.
    target.priceDescriptionText = Utils.findRequiredViewAsType(source, R.id.info_description_text, "field 'priceDescriptionText'", TravelMultiTextAttributeView.class);
    // Must be a TravelMultiBackgroundTextView or a subclass, or the type check throws.
    target.urgencyMessagesMultiBackgroundText = Utils.findRequiredViewAsType(source, R.id.urgency_messages_multi_background_text, "field 'urgencyMessagesMultiBackgroundText'", TravelMultiBackgroundTextView.class);
    target.wowMemberPrice = Utils.findRequiredViewAsType(source, R.id.wow_member_price, "field 'wowMemberPrice'", TextView.class);
    target.wowMemberUnitPrice = Utils.findRequiredViewAsType(source, R.id.wow_member_unit_price, "field 'wowMemberUnitPrice'", TextView.class);
    target.wowMemberPriceTag = Utils.findRequiredViewAsType(source, R.id.wow_member_price_tag, "field 'wowMemberPriceTag'", TextView.class);
  }

  /**
   * The local copy lets the field be nulled first and the view's fields cleared afterwards.
   * Calling this twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelDetailPagePriceAccommodationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field; keep the two lists in step when adding or removing
    // a view.
    target.dynamicDiscountPriceText = null;
    target.dynamicDiscountRateText = null;
    target.badgeImages = null;
    target.salesPriceTagText = null;
    target.salesPriceText = null;
    target.discountRateText = null;
    target.originalPriceText = null;
    target.unitPriceText = null;
    target.taxDescriptionText = null;
    target.priceDescriptionText = null;
    target.urgencyMessagesMultiBackgroundText = null;
    target.wowMemberPrice = null;
    target.wowMemberUnitPrice = null;
    target.wowMemberPriceTag = null;
  }
}
