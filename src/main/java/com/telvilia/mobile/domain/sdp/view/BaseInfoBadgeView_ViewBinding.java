/*
 * Binds the three badge `TextView`s of `BaseInfoBadgeView` by id and clears them again on unbind.
 * The constructor stores the target and looks up each view as a required view of type `TextView`.
 * `unbind` may run only once, after which the target's fields are null.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class BaseInfoBadgeView_ViewBinding implements Unbinder {
  private BaseInfoBadgeView target;

  public BaseInfoBadgeView_ViewBinding(BaseInfoBadgeView target, View source) {
    this.target = target;

    target.brandText = Utils.findRequiredViewAsType(source, R.id.brand_shop_badge, "field 'brandText'", TextView.class);
    target.preOrder = Utils.findRequiredViewAsType(source, R.id.pre_order_badge, "field 'preOrder'", TextView.class);
    target.purchaseText = Utils.findRequiredViewAsType(source, R.id.purchase_info_badge, "field 'purchaseText'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseInfoBadgeView target = this.target;
    // A second `unbind` throws, since the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandText = null;
    target.preOrder = null;
    target.purchaseText = null;
  }
}
