/*
 * Binds the layout, check box and count text of SellerCollectionListCheckBoxHeaderView to the
 * views with matching ids in the source, and releases them on unbind.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class SellerCollectionListCheckBoxHeaderView_ViewBinding implements Unbinder {
  private SellerCollectionListCheckBoxHeaderView target;

  public SellerCollectionListCheckBoxHeaderView_ViewBinding(
      SellerCollectionListCheckBoxHeaderView target, View source) {
    this.target = target;

    // Each lookup is required and fails with an error naming the field if its id is missing; the
    // typed lookups also check for CheckBox and TextView.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.onlyRocketCheckBox = Utils.findRequiredViewAsType(source, R.id.only_rocket_check_box, "field 'onlyRocketCheckBox'", CheckBox.class);
    target.totalCountText = Utils.findRequiredViewAsType(source, R.id.total_count_text, "field 'totalCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerCollectionListCheckBoxHeaderView target = this.target;
    // Unbinding twice throws, because the first call clears the target before nulling its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.onlyRocketCheckBox = null;
    target.totalCountText = null;
  }
}
