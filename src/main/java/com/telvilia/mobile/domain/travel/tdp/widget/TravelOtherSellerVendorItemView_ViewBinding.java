/*
 * Binds a seller vendor item's root layout, description and unit-price description lists,
 * current-product mark, price view and shop name from a source view into the target's fields. No
 * handlers are set, so unbind, which may run only once, just clears the target and nulls the six
 * fields.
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
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;

public class TravelOtherSellerVendorItemView_ViewBinding implements Unbinder {
  private TravelOtherSellerVendorItemView target;

  @UiThread
  public TravelOtherSellerVendorItemView_ViewBinding(TravelOtherSellerVendorItemView target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or its view has another type, so every
    // field is non-null once the constructor returns.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ViewGroup.class);
    target.descriptionTextList = Utils.findRequiredViewAsType(source, R.id.description_multi_text_attribute_list, "field 'descriptionTextList'", TravelMultiListOfTextAttributeListView.class);
    target.currentProductMarkView = Utils.findRequiredViewAsType(source, R.id.current_product_mark, "field 'currentProductMarkView'", TextView.class);
    // TravelCommonPriceView needs no import because it is in this same package.
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TravelCommonPriceView.class);
    target.unitPriceDescriptionTextList = Utils.findRequiredViewAsType(source, R.id.unit_price_description_multi_text_attribute_list, "field 'unitPriceDescriptionTextList'", TravelMultiListOfTextAttributeListView.class);
    target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelOtherSellerVendorItemView target = this.target;
    // Throws on a repeated call because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the target no longer holds its child views, and using them again
    // needs a new binding.
    target.rootLayout = null;
    target.descriptionTextList = null;
    target.currentProductMarkView = null;
    target.priceView = null;
    target.unitPriceDescriptionTextList = null;
    target.shopNameTextView = null;
  }
}
