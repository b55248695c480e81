/*
 * A date field belonging to a DaysDateTimePicker. On click, it collects the parent's current
 * check-in and check-out dates and times into a DateTimeHolder and opens DaysCalendarDialog with
 * the parent's DaysInfo. It forwards the chosen range, and the dialog's dismissal, to the filter
 * listener. setParent must be called before any click, because onClick reads the parent without a
 * null check. The inherited dialog field prevents a second dialog from opening while one is
 * showing.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.legacy.widget.TravelDatePickerView;

public class DaysDatePickerView extends TravelDatePickerView implements View.OnClickListener {

    /**
     * onDateSelected's result decides whether the calendar dialog closes. The result of
     * onDateDialogDismissed is not used here.
     */
    interface OnFilterDateViewSelectListener {
        boolean onDateSelected(DaysDatePickerView v, String startDate, String endDate);
        boolean onDateDialogDismissed(DaysDatePickerView v);
    }

    private DaysDatePickerView.OnFilterDateViewSelectListener filterListener;

    private DaysDateTimePicker parentPicker;

    public DaysDatePickerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DaysDatePickerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        getRootLayout().setBackgroundResource(android.R.color.transparent);
        getTitle().setTextColor(WidgetUtil.parseColor("#3F6095"));
        getTitle().setBackgroundColor(WidgetUtil.parseColor("#E5F2FF"));
    }

    @Override
    public void onClick(final View view) {
        // A tap while the calendar dialog is already showing is ignored.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // The clicked view must be a TravelDatePickerView. It counts as the check-out field only
        // when its id is date_checkout, and its own selected date seeds the calendar.
        final TravelDatePickerView travelDatePickerView = (TravelDatePickerView) view;
        final DateTimeHolder dateTimeHolder =
                new DateTimeHolder(
                        parentPicker.getCheckInDate().getDateSelected(),
                        parentPicker.getCheckOutDate().getDateSelected(),
                        parentPicker.getCheckInTime().getTimeSelected(),
                        parentPicker.getCheckOutTime().getTimeSelected()
                );
        dialog = DaysCalendarDialog.showCalendarDialog(
                getContext(),
                travelDatePickerView.getDateSelected(),
                dateTimeHolder,
                travelDatePickerView.getId() == R.id.date_checkout,
                getDisableDateList(view),
                parentPicker.getDaysInfo(),
                new DaysCalendarView.OnDateSelectListener() {
                    @Override
                    public boolean onDateSelected(String startDate, String endDate) {
                        // With no filter listener this returns false, so the dialog stays open
                        // after a full range is picked.
                        return filterListener != null && filterListener.onDateSelected(DaysDatePickerView.this, startDate, endDate);
                    }
                });

        ((Dialog) dialog).setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(final DialogInterface dialogInterface) {
                // Clearing the field lets the next click open a new dialog, and the listener is
                // notified only after that.
                dialog = null;
                if (filterListener != null) {
                    filterListener.onDateDialogDismissed(DaysDatePickerView.this);
                }
            }
        });
    }


    public void setDateSelectListener(final DaysDatePickerView.OnFilterDateViewSelectListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setParent(final DaysDateTimePicker parentView) {
        this.parentPicker = parentView;
    }

}
