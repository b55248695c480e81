/*
 * Binds the fragment's view fields by id from the inflated root and routes move-top image clicks
 * to setOnTopClick; unbind clears every field and detaches that listener. Each lookup is required,
 * so a missing id or a view of the wrong type fails at bind time with the quoted field name in the
 * message.
 */
package com.telvilia.mobile.domain.seller.cdp;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.widget.SellerCollectionDetailView;
import com.telvilia.mobile.domain.seller.widget.SellerListEmptyView;

public class SellerCollectionDetailPageFragment_ViewBinding implements Unbinder {
  private SellerCollectionDetailPageFragment target;

  /**
   * The move-top view is kept here so that unbind can remove its click listener after the target's
   * field has been cleared.
   */
  private View moveTopImageView;

  public SellerCollectionDetailPageFragment_ViewBinding(
      final SellerCollectionDetailPageFragment target, View source) {
    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sellerCollectionDetailView = Utils.findRequiredViewAsType(source, R.id.seller_collection_detail_view, "field 'sellerCollectionDetailView'", SellerCollectionDetailView.class);
    target.emptyScrollView = Utils.findRequiredView(source, R.id.empty_scroll_view, "field 'emptyScrollView'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", SellerListEmptyView.class);
    target.itemListView = Utils.findRequiredViewAsType(source, R.id.product_list_view, "field 'itemListView'", RecyclerView.class);
    target.tabAndMoveTopLayout = Utils.findRequiredView(source, R.id.tab_and_move_top_layout, "field 'tabAndMoveTopLayout'");
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
    // The move-top view is looked up once and then used both for the typed field and for the click
    // handler. DebouncingOnClickListener ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.move_top_image, "field 'moveTopImage' and method 'setOnTopClick'");
    target.moveTopImage = Utils.castView(view, R.id.move_top_image, "field 'moveTopImage'", ImageView.class);
    moveTopImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnTopClick();
      }
    });
  }

  @Override
  public void unbind() {
    SellerCollectionDetailPageFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException. The target reference is cleared
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.toolbarLayout = null;
    target.toolbar = null;
    target.sellerCollectionDetailView = null;
    target.emptyScrollView = null;
    target.emptyView = null;
    target.itemListView = null;
    target.tabAndMoveTopLayout = null;
    target.tabMenu = null;
    target.moveTopImage = null;

    // Removing the listener drops the anonymous click listener, which holds a reference to the
    // fragment.
    moveTopImageView.setOnClickListener(null);
    moveTopImageView = null;
  }
}
