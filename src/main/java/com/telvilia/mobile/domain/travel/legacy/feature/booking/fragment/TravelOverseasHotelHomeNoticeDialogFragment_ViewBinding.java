/*
 * Connects the notice dialog's two view fields and its dismiss handler to an inflated layout, and
 * undoes that again. The constructor looks up each required id in source and fails at once if one
 * is missing or has the wrong type. It gives layout_root and close_button click listeners that
 * forward to onDismissViewsClicked. The constructor keeps those two views so that unbind can
 * remove the listeners.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.list.LimitHeightListView;
import com.telvilia.mobile.domain.travel.R;

public class TravelOverseasHotelHomeNoticeDialogFragment_ViewBinding implements Unbinder {
    private TravelOverseasHotelHomeNoticeDialogFragment target;

    private View layoutRootView;
    private View closeButtonView;

    public TravelOverseasHotelHomeNoticeDialogFragment_ViewBinding(final TravelOverseasHotelHomeNoticeDialogFragment target, View source) {
        this.target = target;

        View view;
        target.contentListView = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentListView'", LimitHeightListView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_root, "method 'onDismissViewsClicked'");
        layoutRootView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in a burst, so a double tap
        // calls dismiss only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDismissViewsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_button, "method 'onDismissViewsClicked'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDismissViewsClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TravelOverseasHotelHomeNoticeDialogFragment target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentListView = null;
        target.titleTextView = null;

        // Clearing the listeners drops the anonymous listeners that capture target, so the views
        // no longer hold on to the fragment.
        layoutRootView.setOnClickListener(null);
        layoutRootView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
