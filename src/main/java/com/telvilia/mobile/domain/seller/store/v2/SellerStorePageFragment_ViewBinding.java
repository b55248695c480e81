/*
 * Connects a SellerStorePageFragment to the views of its layout by resource id. The constructor
 * assigns each view to a fragment field. It also attaches a click listener to the top button that
 * calls setOnTopClick on the fragment. unbind reverses this by nulling every field and removing
 * the listener, and it may run only once per binding. The top button is kept in its own field so
 * its listener can be removed later.
 */
package com.telvilia.mobile.domain.seller.store.v2;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.seller.R;

/**
 * target is set in the constructor and cleared in unbind, and that is how a second unbind call is
 * detected.
 */
public class SellerStorePageFragment_ViewBinding implements Unbinder {
    private SellerStorePageFragment target;
    private View topButtonView;

    public SellerStorePageFragment_ViewBinding(final SellerStorePageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field in the message, if
        // the id is missing from source or the view has another type.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.filterListDrawerView = Utils.findRequiredViewAsType(source, R.id.drawer_filter_view, "field 'filterListDrawerView'", DrawerFilterView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.layoutTitleBarView = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_view, "field 'layoutTitleBarView'", LinearLayout.class);
        target.floatingTopStub = Utils.findRequiredViewAsType(source, R.id.floating_top_stub, "field 'floatingTopStub'", ViewStub.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
        target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'layoutEmptyView'", LinearLayout.class);
        // Looked up as a plain View with no cast, so any view type is accepted for this id.
        target.topButtonLayout = Utils.findRequiredView(source, R.id.top_button_layout, "field 'topButtonLayout'");
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);

        View view;
        // Found first as an untyped View so the same object can be both cast into ivTopButton and
        // stored in topButtonView for unbind.
        view = Utils.findRequiredView(source, R.id.top_button, "field 'ivTopButton' and method 'setOnTopClick'");
        target.ivTopButton = Utils.castView(view, R.id.top_button, "field 'ivTopButton'", ImageView.class);
        topButtonView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the first one has
        // been handled, so quick double taps call setOnTopClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnTopClick();
            }
        });
    }

    @Override
    public void unbind() {
        SellerStorePageFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding holds no reference to the fragment
        // after this call.
        this.target = null;

        target.drawerLayout = null;
        target.filterListDrawerView = null;
        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.layoutTitleBarView = null;
        target.floatingTopStub = null;
        target.listView = null;
        target.layoutEmptyView = null;
        target.topButtonLayout = null;
        target.tabMenu = null;
        target.ivTopButton = null;

        // The anonymous listener captures target, so it is removed to keep the view from holding
        // on to the fragment.
        topButtonView.setOnClickListener(null);
        topButtonView = null;
    }
}
