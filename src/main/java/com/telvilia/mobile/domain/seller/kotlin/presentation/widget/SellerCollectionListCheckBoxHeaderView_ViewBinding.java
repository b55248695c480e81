/*
 * Binds the layout, the onlyRocketCheckBox check box and the total-count text of a
 * SellerCollectionListCheckBoxHeaderView from a source view, and nulls them on unbind.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public final class SellerCollectionListCheckBoxHeaderView_ViewBinding implements Unbinder {
  private SellerCollectionListCheckBoxHeaderView target;

  @UiThread
  public SellerCollectionListCheckBoxHeaderView_ViewBinding(
      SellerCollectionListCheckBoxHeaderView target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    // The view under only_rocket_check_box must be a CheckBox. A missing ID or any other type
    // makes the lookup throw IllegalStateException with the quoted field name.
    target.onlyRocketCheckBox = Utils.findRequiredViewAsType(source, R.id.only_rocket_check_box, "field 'onlyRocketCheckBox'", CheckBox.class);
    target.totalCountText = Utils.findRequiredViewAsType(source, R.id.total_count_text, "field 'totalCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerCollectionListCheckBoxHeaderView target = this.target;
    // A second call throws because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.onlyRocketCheckBox = null;
    target.totalCountText = null;
  }
}
