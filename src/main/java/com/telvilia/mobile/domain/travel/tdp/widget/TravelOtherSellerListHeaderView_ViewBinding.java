/*
 * Binds a seller list header's horizontal scroll view, insurance type container, product name text
 * and description list from a source view into the target's fields. No click handlers are
 * registered, so unbind, which may run only once, just checks and clears the target and nulls
 * those four fields.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;

/**
 * Non-null from construction until unbind; the null check in unbind relies on this.
 */
public class TravelOtherSellerListHeaderView_ViewBinding implements Unbinder {
  private TravelOtherSellerListHeaderView target;

  @UiThread
  public TravelOtherSellerListHeaderView_ViewBinding(TravelOtherSellerListHeaderView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, so a layout lacking any of these views fails here.
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.insuranceTypeContainer = Utils.findRequiredViewAsType(source, R.id.insurance_type_container, "field 'insuranceTypeContainer'", LinearLayout.class);
    target.productNameView = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameView'", TextView.class);
    target.descriptionsView = Utils.findRequiredViewAsType(source, R.id.descriptions, "field 'descriptionsView'", TravelMultiListOfTextAttributeListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelOtherSellerListHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a second unbind sees null and throws.
    this.target = null;

    target.horizontalScrollView = null;
    target.insuranceTypeContainer = null;
    target.productNameView = null;
    target.descriptionsView = null;
  }
}
