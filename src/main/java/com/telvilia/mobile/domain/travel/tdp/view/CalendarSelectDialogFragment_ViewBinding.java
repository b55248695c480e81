/*
 * Binds the calendar dialog's views into its fields and attaches click handlers. The confirm
 * button is required and always wired, while the close button is looked up with plain findViewById
 * and wired only if the layout has it. Both handlers are DebouncingOnClickListener instances that
 * call back into the fragment. Unbind clears the fields and removes those listeners.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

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

public class CalendarSelectDialogFragment_ViewBinding implements Unbinder {
    private CalendarSelectDialogFragment target;

    private View confirmButtonView;
    private View closeButtonView;

    @UiThread
    public CalendarSelectDialogFragment_ViewBinding(final CalendarSelectDialogFragment target, View source) {
        this.target = target;

        target.travelCalendarLayout = Utils.findRequiredViewAsType(source, R.id.travel_calendar_layout, "field 'travelCalendarLayout'", TravelCalendarLayout.class);
        target.footerLayout = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'footerLayout'", RelativeLayout.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
        // Looked up as a plain View first so the same reference can be kept for clearing its
        // listener in unbind, then cast to Button for the field.
        View confirmButton = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onConfirmButtonClick'");
        target.confirmButton = Utils.castView(confirmButton, R.id.confirm_button, "field 'confirmButton'", Button.class);
        this.confirmButtonView = confirmButton;
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConfirmButtonClick();
            }
        });
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'titleBarLayout'", ViewGroup.class);

        View closeButton;
        // The close button is optional: a layout without button_close gets no handler, and
        // closeButtonView stays null.
        closeButton = source.findViewById(R.id.button_close);
        if (closeButton != null) {
            closeButtonView = closeButton;
            closeButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onCloseButtonClick();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarSelectDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind throw.
        this.target = null;

        target.travelCalendarLayout = null;
        target.footerLayout = null;
        target.statusText = null;
        target.confirmButton = null;
        target.titleBarLayout = null;

        // Detaching the listeners drops their references to the fragment, so the buttons no longer
        // call into it after unbind.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;

        // This null check matches the optional lookup in the constructor.
        if (closeButtonView != null) {
            closeButtonView.setOnClickListener(null);
            closeButtonView = null;
        }
    }
}
