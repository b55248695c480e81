/*
 * Binds the seller store fragment's drawer, filter view, app bar, toolbar, list, empty layout,
 * floating-top stub, tab menu and web view to its fields, and sends taps on the top button to
 * setOnTopClick. The constructor resolves each id in the source view in turn and fails on the
 * first one that is missing. unbind clears the same fields and the listener, and it may be called
 * only once.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.google.android.material.appbar.AppBarLayout;

public final class SellerStorePageFragment_ViewBinding implements Unbinder {
  private SellerStorePageFragment target;

  /**
   * Retained so that unbind can detach the listener after target.topButtonImage has been nulled.
   */
  private View topButtonView;

  @UiThread
  public SellerStorePageFragment_ViewBinding(final SellerStorePageFragment target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.filterListDrawerView = Utils.findRequiredViewAsType(source, R.id.drawer_filter_view, "field 'filterListDrawerView'", DrawerFilterView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.layoutTitleBarView = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_view, "field 'layoutTitleBarView'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The stub is bound as a ViewStub, so the field refers to the stub itself, and whatever the
    // stub later inflates is not bound here.
    target.floatingTopStub = Utils.findRequiredViewAsType(source, R.id.floating_top_stub, "field 'floatingTopStub'", ViewStub.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'layoutEmptyView'", LinearLayout.class);
    target.topButtonLayout = Utils.findRequiredView(source, R.id.top_button_layout, "field 'topButtonLayout'");
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
    // One lookup for the top button serves both its field and its click binding, and castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.top_button, "field 'topButtonImage' and method 'setOnTopClick'");
    target.topButtonImage = Utils.castView(view, R.id.top_button, "field 'topButtonImage'", ImageView.class);
    topButtonView = view;
    // With the debouncing listener, repeated taps in quick succession yield a single setOnTopClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnTopClick();
      }
    });
    // The web view is bound after the click listener is set, so a missing web view id throws only
    // after the top button already carries a listener.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", CoupangWebView.class);
  }

  @Override
  public void unbind() {
    SellerStorePageFragment target = this.target;
    // Since this.target is cleared on the first call, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.filterListDrawerView = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.layoutTitleBarView = null;
    target.toolbar = null;
    target.floatingTopStub = null;
    target.listView = null;
    target.layoutEmptyView = null;
    target.topButtonLayout = null;
    target.tabMenu = null;
    target.topButtonImage = null;
    target.webView = null;

    // Without this removal, the top button view would keep the fragment reachable through the
    // anonymous listener.
    topButtonView.setOnClickListener(null);
    topButtonView = null;
  }
}
