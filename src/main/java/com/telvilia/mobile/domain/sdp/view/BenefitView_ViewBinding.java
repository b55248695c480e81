/*
 * Binds BenefitView's layout views to its fields and wires the header and arrow taps, following
 * ButterKnife's generated Unbinder pattern. The constructor looks up each required view in source
 * and fails on a missing view or a wrong type. unbind releases the fields and listeners and may
 * run only once per binding.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class BenefitView_ViewBinding implements Unbinder {
    private BenefitView target;

    private View headerClickView;
    private View arrowClickView;

    public BenefitView_ViewBinding(final BenefitView target, View source) {
        this.target = target;

        target.topDividerView = Utils.findRequiredView(source, R.id.top_divider, "field 'topDividerView'");
        // The header is both a field and a click target, so the raw view is kept in
        // headerClickView for unbind to detach its listener.
        View headerView = Utils.findRequiredView(source, R.id.header_view, "field 'headerView' and method 'onClickArrow'");
        target.headerView = Utils.castView(headerView, R.id.header_view, "field 'headerView'", ViewGroup.class);
        this.headerClickView = headerView;
        // DebouncingOnClickListener drops a click that follows another too closely, so a fast
        // double tap on the header toggles the expanded state once.
        headerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickArrow();
            }
        });
        target.summaryView = Utils.findRequiredViewAsType(source, R.id.header_summary_view, "field 'summaryView'", TextView.class);
        target.maxBenefitView = Utils.findRequiredViewAsType(source, R.id.header_detail_view, "field 'maxBenefitView'", TextView.class);
        target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
        View arrowView = Utils.findRequiredView(source, R.id.button_arrow, "field 'arrowBtn' and method 'onClickArrow'");
        target.arrowBtn = Utils.castView(arrowView, R.id.button_arrow, "field 'arrowBtn'", Button.class);
        this.arrowClickView = arrowView;
        // The arrow shares onClickArrow with the header, so either tap flips the same expanded
        // state.
        arrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickArrow();
            }
        });
        target.iconImageView = Utils.findRequiredView(source, R.id.icon_image_view, "field 'iconImageView'");
        target.newIndicatorView = Utils.findRequiredView(source, R.id.new_indicator_view, "field 'newIndicatorView'");
    }

    @Override
    public void unbind() {
        BenefitView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topDividerView = null;
        target.headerView = null;
        target.summaryView = null;
        target.maxBenefitView = null;
        target.dividerView = null;
        target.arrowBtn = null;
        target.iconImageView = null;
        target.newIndicatorView = null;

        this.headerClickView.setOnClickListener(null);
        this.headerClickView = null;
        this.arrowClickView.setOnClickListener(null);
        this.arrowClickView = null;
    }
}
