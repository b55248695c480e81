/*
 * Binds the header fragment's views and click handlers from an inflated view, and undoes both in
 * unbind. Each required view is looked up by id and fails with its description string if it is
 * absent. Six views get debouncing click listeners that forward to the fragment's handlers:
 * filter_layout goes to onFilterLayoutClicked, layout_content and image_search_icon go to
 * onContentLayoutClicked, and text_notice_title, layout_bottom_notice and notice_icon go to
 * onClickNoticeArea. The clicked views are kept in fields so unbind can detach their listeners.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelRentalCarStatusHeaderFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; null means the bindings have already been cleared.
     */
    private TravelRentalCarStatusHeaderFragment target;

    private View viewNoticeTitle;
    private View viewFilterLayout;
    private View viewContentLayout;
    private View viewSearchIcon;
    private View viewBottomNotice;
    private View viewNoticeIcon;

    public TravelRentalCarStatusHeaderFragment_ViewBinding(final TravelRentalCarStatusHeaderFragment target, View source) {
        this.target = target;

        View view;
        target.rentPeriodText = Utils.findRequiredViewAsType(source, R.id.text_rent_period, "field 'rentPeriodText'", TextView.class);
        target.rentPeriodDetailText = Utils.findRequiredViewAsType(source, R.id.text_rent_period_detail, "field 'rentPeriodDetailText'", TextView.class);
        // text_notice_title is both a field and a click target, so it is found once and then cast
        // to TextView.
        view = Utils.findRequiredView(source, R.id.text_notice_title, "field 'noticeTitleText' and method 'onClickNoticeArea'");
        target.noticeTitleText = Utils.castView(view, R.id.text_notice_title, "field 'noticeTitleText'", TextView.class);
        viewNoticeTitle = view;
        // The listener passes the clicked view on, so onClickNoticeArea can tell the three notice
        // ids apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNoticeArea(v);
            }
        });
        // filter_layout is likewise both the filterButton field and the filter click target.
        view = Utils.findRequiredView(source, R.id.filter_layout, "field 'filterButton' and method 'onFilterLayoutClicked'");
        target.filterButton = Utils.castView(view, R.id.filter_layout, "field 'filterButton'", ViewGroup.class);
        viewFilterLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterLayoutClicked();
            }
        });
        // layout_content has no field; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.layout_content, "method 'onContentLayoutClicked'");
        viewContentLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContentLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_search_icon, "method 'onContentLayoutClicked'");
        viewSearchIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContentLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_bottom_notice, "method 'onClickNoticeArea'");
        viewBottomNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNoticeArea(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.notice_icon, "method 'onClickNoticeArea'");
        viewNoticeIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNoticeArea(v);
            }
        });
    }

    @Override
    public void unbind() {
        TravelRentalCarStatusHeaderFragment target = this.target;
        // A second unbind throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields, so the fragment holds no views after unbinding.
        target.rentPeriodText = null;
        target.rentPeriodDetailText = null;
        target.noticeTitleText = null;
        target.filterButton = null;

        // Removes the listener from each saved view, then drops the reference to it.
        viewNoticeTitle.setOnClickListener(null);
        viewNoticeTitle = null;

        viewFilterLayout.setOnClickListener(null);
        viewFilterLayout = null;

        viewContentLayout.setOnClickListener(null);
        viewContentLayout = null;

        viewSearchIcon.setOnClickListener(null);
        viewSearchIcon = null;

        viewBottomNotice.setOnClickListener(null);
        viewBottomNotice = null;

        viewNoticeIcon.setOnClickListener(null);
        viewNoticeIcon = null;
    }
}
