/*
 * Connects a TravelDealListActivity to its layout. The constructor looks up each required view by
 * id in the source view and assigns it to the matching activity field. It then wires the tooltip
 * close image and the top-select view to onClickTooltipClose and onClickTopSelectView through
 * debouncing listeners. The two clickable views are kept so that unbind can detach their
 * listeners, and unbind nulls the activity's view fields; it can run only once.
 */
package com.telvilia.mobile.domain.travel.legacy.base.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.travel.R;

public class TravelDealListActivity_ViewBinding implements Unbinder {
    private TravelDealListActivity target;

    private View tooltipCloseView;
    private View topSelectView;

    public TravelDealListActivity_ViewBinding(final TravelDealListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field when the id is absent, so the
        // layout must contain every id bound here.
        target.headerView = Utils.findRequiredView(source, R.id.header_view, "field 'headerView'");
        target.footerView = Utils.findRequiredView(source, R.id.footer_view, "field 'footerView'");
        target.extendHeaderView = Utils.findRequiredView(source, R.id.layout_header_fragment, "field 'extendHeaderView'");
        target.extendFooterView = Utils.findRequiredView(source, R.id.layout_footer_fragment, "field 'extendFooterView'");

        target.topButtonLayout = Utils.findRequiredView(source, R.id.top_btn_layout, "field 'topButtonLayout'");
        target.footerMenuLayout = Utils.findRequiredView(source, R.id.footer_menu_layout, "field 'footerMenuLayout'");
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingView'");
        target.toolTipLayout = Utils.findRequiredView(source, R.id.layout_tooltip, "field 'toolTipLayout'");

        view = Utils.findRequiredView(source, R.id.image_tooltip_close, "method 'onClickTooltipClose'");
        tooltipCloseView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so a
        // double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onClickTooltipClose();
            }
        });

        view = Utils.findRequiredView(source, R.id.top_select_view, "method 'onClickTopSelectView'");
        topSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onClickTopSelectView();
            }
        });
    }

    @Override
    public void unbind() {
        TravelDealListActivity target = this.target;
        // The target is cleared on the first unbind, so a second call finds null and throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headerView = null;
        target.footerView = null;
        target.extendHeaderView = null;
        target.extendFooterView = null;

        target.topButtonLayout = null;
        target.footerMenuLayout = null;
        target.tabMenu = null;
        target.loadingView = null;
        target.toolTipLayout = null;

        // The listeners are removed before the view references are dropped, so the views no longer
        // reach the activity through their listener closures.
        tooltipCloseView.setOnClickListener(null);
        tooltipCloseView = null;
        topSelectView.setOnClickListener(null);
        topSelectView = null;
    }
}
