/*
 * Binds the collection-list activity's layout views to its fields by id and releases them again in
 * unbind. There are no click bindings, so the binding holds only the activity reference. unbind
 * nulls that reference and each field the constructor set, and it throws if called a second time.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class SellerCollectionListPageActivity_ViewBinding implements Unbinder {
  private SellerCollectionListPageActivity target;

  @UiThread
  public SellerCollectionListPageActivity_ViewBinding(SellerCollectionListPageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the quoted field description when
    // the id is missing or its view is not of the requested class, so an incomplete layout fails
    // at bind time.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    // categoryToolbarLayout and contentLayout are looked up without a type check, so a view of any
    // class satisfies them.
    target.categoryToolbarLayout = Utils.findRequiredView(source, R.id.category_toolbar_layout, "field 'categoryToolbarLayout'");
    target.categoryTabLayout = Utils.findRequiredViewAsType(source, R.id.category_tab_layout, "field 'categoryTabLayout'", TabLayout.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MultiTouchViewPager.class);
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", SellerListEmptyView.class);
  }

  @Override
  public void unbind() {
    SellerCollectionListPageActivity target = this.target;
    // Setting this.target to null before the fields are cleared is what makes a repeated unbind
    // hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its view references, and any code reading these
    // fields after unbind sees null.
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.toolbarLayout = null;
    target.categoryToolbarLayout = null;
    target.categoryTabLayout = null;
    target.contentLayout = null;
    target.viewPager = null;
    target.tabMenu = null;
    target.listEmptyView = null;
  }
}
