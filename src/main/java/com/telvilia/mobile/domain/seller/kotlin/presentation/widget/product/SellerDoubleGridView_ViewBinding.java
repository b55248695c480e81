/*
 * Binds a SellerDoubleGridView to its layout. It finds three child views by id under a source view
 * and stores them on the target's fields. unbind reverses this once by nulling those same fields.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.product;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public final class SellerDoubleGridView_ViewBinding implements Unbinder {
  private SellerDoubleGridView target;

  @UiThread
  public SellerDoubleGridView_ViewBinding(SellerDoubleGridView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.firstItem = Utils.findRequiredViewAsType(source, R.id.left_deal, "field 'firstItem'", SellerGridItemView.class);
    target.secondItem = Utils.findRequiredViewAsType(source, R.id.right_deal, "field 'secondItem'", SellerGridItemView.class);
  }

  @Override
  public void unbind() {
    SellerDoubleGridView target = this.target;
    // A second unbind is rejected, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.firstItem = null;
    target.secondItem = null;
  }
}
