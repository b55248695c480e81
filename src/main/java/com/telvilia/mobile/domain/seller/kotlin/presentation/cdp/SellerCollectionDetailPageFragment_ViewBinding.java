/*
 * Binds the detail-page fragment's layout views to its fields and sends taps on the move-to-top
 * image to setOnTopClick. The constructor looks up each view by id in the given source view and
 * assigns it to the fragment. unbind later clears those same fields and the click listener.
 * Construction must come before unbind, and unbind may run only once.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.cdp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerCollectionDetailView;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class SellerCollectionDetailPageFragment_ViewBinding implements Unbinder {
  private SellerCollectionDetailPageFragment target;

  /**
   * Kept apart from target.moveTopImage so that unbind can still detach the click listener after
   * the fragment's own field has been nulled.
   */
  private View moveTopImageView;

  @UiThread
  public SellerCollectionDetailPageFragment_ViewBinding(
      final SellerCollectionDetailPageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view is not of the requested class. A layout missing any of these
    // ids therefore fails here rather than later with a null field.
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
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.move_top_image, "field 'moveTopImage' and method 'setOnTopClick'");
    target.moveTopImage = Utils.castView(view, R.id.move_top_image, "field 'moveTopImage'", ImageView.class);
    moveTopImageView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a quick double tap calls setOnTopClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnTopClick();
      }
    });
  }

  @Override
  public void unbind() {
    SellerCollectionDetailPageFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call nulls it before
    // clearing anything else.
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

    // The anonymous listener holds the fragment, so removing it stops the view from keeping the
    // fragment reachable after unbind.
    moveTopImageView.setOnClickListener(null);
    moveTopImageView = null;
  }
}
