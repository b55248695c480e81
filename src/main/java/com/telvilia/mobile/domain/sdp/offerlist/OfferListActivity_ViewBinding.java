/*
 * Connects OfferListActivity's two bound fields to their views: the constructor looks each up in
 * source by id and fails if it is missing or of the wrong type, and unbind nulls them once.
 */
package com.telvilia.mobile.domain.sdp.offerlist;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;

public final class OfferListActivity_ViewBinding implements Unbinder {
  private OfferListActivity target;

  @UiThread
  public OfferListActivity_ViewBinding(OfferListActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CoupangWebView.class);
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
  }

  @Override
  public void unbind() {
    OfferListActivity target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tabMenu = null;
  }
}
