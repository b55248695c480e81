/*
 * Binds TravelCalendarDialogFragment's calendar, footer, status text, confirm button and title bar
 * container, and routes clicks on the confirm and close buttons to its handlers. The confirm
 * button is required, but the close button is looked up with a plain findViewById and wired only
 * when the layout has one, matching its optional handler. Unbind clears the fragment's fields,
 * then detaches the listeners from the views kept here, and throws if called a second time.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarLayout;

public class TravelCalendarDialogFragment_ViewBinding implements Unbinder {
    private TravelCalendarDialogFragment target;

    private View confirmButtonView;
    private View closeButtonView;

    @UiThread
    public TravelCalendarDialogFragment_ViewBinding(final TravelCalendarDialogFragment target, View source) {
        this.target = target;

        target.travelCalendarLayout = Utils.findRequiredViewAsType(source, R.id.travel_calendar_layout, "field 'travelCalendarLayout'", TravelCalendarLayout.class);
        target.footerLayout = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'footerLayout'", RelativeLayout.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onConfirmButtonClick'");
        target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
        // Kept so unbind can remove the listener after the fragment's confirmButton field has been
        // cleared.
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmButtonClick();
            }
        });
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'titleBarLayout'", ViewGroup.class);
        // A missing close button is not an error: view is null and closeButtonView stays unset.
        view = source.findViewById(R.id.button_close);
        if (view != null) {
            closeButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCloseButtonClick();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelCalendarDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.travelCalendarLayout = null;
        target.footerLayout = null;
        target.statusText = null;
        target.confirmButton = null;
        target.titleBarLayout = null;

        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        // The null check mirrors the optional lookup, so unbinding a layout without a close button
        // does not fail.
        if (closeButtonView != null) {
            closeButtonView.setOnClickListener(null);
            closeButtonView = null;
        }
    }
}
