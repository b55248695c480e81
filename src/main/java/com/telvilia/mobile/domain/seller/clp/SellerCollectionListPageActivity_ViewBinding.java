/*
 * Fills the activity's eight view fields by resource id from a root view, then clears them on
 * unbind. The constructor stores the target, and unbind uses it once.
 */
package com.telvilia.mobile.domain.seller.clp;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.widget.SellerListEmptyView;

public final class SellerCollectionListPageActivity_ViewBinding implements Unbinder {
  private SellerCollectionListPageActivity target;

  public SellerCollectionListPageActivity_ViewBinding(SellerCollectionListPageActivity target,
      View source) {
    this.target = target;

    // Each lookup must find a view, and most also check its class; a missing id fails with the
    // field name given here.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.categoryTabLayout = Utils.findRequiredViewAsType(source, R.id.category_tab_layout, "field 'categoryTabLayout'", TabLayout.class);
    // The content layout is only required to exist, so its type is not checked beyond View.
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MultiTouchViewPager.class);
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", SellerListEmptyView.class);
  }

  @Override
  public void unbind() {
    SellerCollectionListPageActivity target = this.target;
    // A second unbind throws, because the stored target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.toolbarLayout = null;
    target.categoryTabLayout = null;
    target.contentLayout = null;
    target.viewPager = null;
    target.tabMenu = null;
    target.listEmptyView = null;
  }
}
