/*
 * Binds a NewSdpActivity's root layout, title bar, scroll view, tooltip placeholder, bottom button
 * stub and snack bar container to its fields by resource id. unbind sets them back to null and may
 * run only once per binding.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.widget.ProductTitleBar;
import com.telvilia.mobile.domain.sdp.widget.SdpScrollView;

public final class NewSdpActivity_ViewBinding implements Unbinder {
  private NewSdpActivity target;

  @UiThread
  public NewSdpActivity_ViewBinding(NewSdpActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", DrawerLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ViewGroup.class);
    target.productTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'productTitleBar'", ProductTitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", SdpScrollView.class);
    // Looked up without a type, so any View under this id is accepted.
    target.tooltipPlaceholder = Utils.findRequiredView(source, R.id.tooltip_placeholder, "field 'tooltipPlaceholder'");
    // Only the ViewStub itself is bound; it is not inflated here, so the bottom button views do
    // not exist until something inflates the stub.
    target.bottomButtonViewStub = Utils.findRequiredViewAsType(source, R.id.brand_bottom_button_view_stub, "field 'bottomButtonViewStub'", ViewStub.class);
    target.snackBarContainer = Utils.findRequiredViewAsType(source, R.id.snack_bar_container, "field 'snackBarContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewSdpActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not use these fields after unbind.
    target.rootLayout = null;
    target.mainLayout = null;
    target.productTitleBar = null;
    target.scrollView = null;
    target.tooltipPlaceholder = null;
    target.bottomButtonViewStub = null;
    target.snackBarContainer = null;
  }
}
