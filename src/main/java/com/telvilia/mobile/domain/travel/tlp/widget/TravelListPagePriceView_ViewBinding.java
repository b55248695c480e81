/*
 * Binds the ten price-display children of a TravelListPagePriceView, mostly TextViews plus two
 * attribute-list views, by looking each up under source and assigning it to the target's matching
 * field. unbind reverses this by nulling the same ten fields, after which the binding cannot be
 * reused.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;

public class TravelListPagePriceView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null state to detect a repeated call.
   */
  private TravelListPagePriceView target;

  @UiThread
  public TravelListPagePriceView_ViewBinding(TravelListPagePriceView target, View source) {
    this.target = target;

    // Lookups run in order and the first missing or wrongly typed view throws, leaving any earlier
    // fields already assigned on the target.
    target.dynamicDiscountPriceText = Utils.findRequiredViewAsType(source, R.id.dynamic_discount_price, "field 'dynamicDiscountPriceText'", TextView.class);
    target.dynamicDiscountRateText = Utils.findRequiredViewAsType(source, R.id.dynamic_discount_rate, "field 'dynamicDiscountRateText'", TextView.class);
    target.salesPriceTagText = Utils.findRequiredViewAsType(source, R.id.sales_price_tag, "field 'salesPriceTagText'", TextView.class);
    target.salesPriceText = Utils.findRequiredViewAsType(source, R.id.sales_price, "field 'salesPriceText'", TextView.class);
    target.discountRateText = Utils.findRequiredViewAsType(source, R.id.discount_rate, "field 'discountRateText'", TextView.class);
    target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPriceText'", TextView.class);
    target.unitPriceText = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPriceText'", TextView.class);
    // Unlike the neighbouring fields, this and priceDescriptionText are checked against custom
    // view classes, so the layout must declare those exact types or subclasses of them at these
    // ids.
    target.unitPriceDescriptionsText = Utils.findRequiredViewAsType(source, R.id.unit_price_description_multi_text_attribute_list, "field 'unitPriceDescriptionsText'", TravelMultiListOfTextAttributeListView.class);
    target.taxDescriptionText = Utils.findRequiredViewAsType(source, R.id.tax_description_text, "field 'taxDescriptionText'", TextView.class);
    target.priceDescriptionText = Utils.findRequiredViewAsType(source, R.id.info_description_text, "field 'priceDescriptionText'", TravelMultiTextAttributeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListPagePriceView target = this.target;
    // Taking a local copy first lets this.target be cleared before the fields, so a second unbind
    // throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicDiscountPriceText = null;
    target.dynamicDiscountRateText = null;
    target.salesPriceTagText = null;
    target.salesPriceText = null;
    target.discountRateText = null;
    target.originalPriceText = null;
    target.unitPriceText = null;
    target.unitPriceDescriptionsText = null;
    target.taxDescriptionText = null;
    target.priceDescriptionText = null;
  }
}
