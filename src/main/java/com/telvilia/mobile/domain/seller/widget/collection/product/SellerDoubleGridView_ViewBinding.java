/*
 * Fills and clears the three view fields of a SellerDoubleGridView by resource id, serving
 * ButterKnife's bind and unbind.
 */
package com.telvilia.mobile.domain.seller.widget.collection.product;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class SellerDoubleGridView_ViewBinding implements Unbinder {
  private SellerDoubleGridView target;

  public SellerDoubleGridView_ViewBinding(SellerDoubleGridView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name appears in the message.
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.firstItem = Utils.findRequiredViewAsType(source, R.id.left_deal, "field 'firstItem'", SellerGridItemView.class);
    target.secondItem = Utils.findRequiredViewAsType(source, R.id.right_deal, "field 'secondItem'", SellerGridItemView.class);
  }

  @Override
  public void unbind() {
    SellerDoubleGridView target = this.target;
    // Clearing the target first makes a second unbind call throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_2 = null;
    target.firstItem = null;
    target.secondItem = null;
  }
}
