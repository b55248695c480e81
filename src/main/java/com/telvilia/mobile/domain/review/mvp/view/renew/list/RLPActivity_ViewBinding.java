/*
 * Connects RLPActivity's drawer, filter drawer view, content container and tab menu fields to
 * views found by id under a root view, and clears them on unbind. A missing or wrongly typed view
 * makes the constructor fail with the field name. unbind may be called only once per instance.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.widget.ReviewDrawerSmartFilterView;

public final class RLPActivity_ViewBinding implements Unbinder {
    private RLPActivity target;

    @UiThread
    public RLPActivity_ViewBinding(RLPActivity target, View source) {
        this.target = target;

        // Each required lookup throws on failure, so all four fields are set once the constructor
        // returns.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.reviewDrawerFilter = Utils.findRequiredViewAsType(source, R.id.review_drawer_filter, "field 'reviewDrawerFilter'", ReviewDrawerSmartFilterView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_body, "field 'contentLayout'", ViewGroup.class);
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
    }

    @Override
    public void unbind() {
        RLPActivity target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.reviewDrawerFilter = null;
        target.contentLayout = null;
        target.tabMenu = null;
    }
}
