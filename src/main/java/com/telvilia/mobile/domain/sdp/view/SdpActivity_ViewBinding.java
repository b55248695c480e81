/*
 * Binds SdpActivity's layout views to its fields and clears them again. The constructor finds each
 * view in source by id; all are required and throw when missing, except bottomButton, which stays
 * null when its id is absent. unbind() may run only once: it nulls the fields and throws on a
 * second call.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.widget.ProductTitleBar;
import com.telvilia.mobile.domain.sdp.widget.SdpScrollView;

public final class SdpActivity_ViewBinding implements Unbinder {
  private SdpActivity target;

  public SdpActivity_ViewBinding(SdpActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", DrawerLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ViewGroup.class);
    target.productTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'productTitleBar'", ProductTitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", SdpScrollView.class);
    // The optional lookup returns null instead of throwing, so code using bottomButton must handle
    // null.
    target.bottomButton = Utils.findOptionalViewAsType(source, R.id.brand_bottom_button, "field 'bottomButton'", BottomButton.class);
    target.bottomButtonDivider = Utils.findRequiredView(source, R.id.bottom_button_divider, "field 'bottomButtonDivider'");
  }

  @Override
  public void unbind() {
    // The target is cleared before its fields, so a repeated unbind() fails the null check.
    SdpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.mainLayout = null;
    target.productTitleBar = null;
    target.scrollView = null;
    target.bottomButton = null;
    target.bottomButtonDivider = null;
  }
}
