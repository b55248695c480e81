/*
 * Single-date selection: keeps one selected date and marks it while binding each week. On a day
 * click it replaces that date, redraws the list and reports it to the adapter's listener.
 */
package com.telvilia.mobile.design.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

class DateSelectController extends CalendarController {
    private final int daysPerWeek = 7;
    /**
     * One slot, starting as UNSPECIFIED. The same array is returned by getSelectedDates and passed
     * to the listener, so a later click changes what callers already hold.
     */
    private final Date[] selectedDates = new Date[]{Date.UNSPECIFIED};
    private final CalendarAdapter adapter;

    DateSelectController(CalendarAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindWeek(Week week, MonthViewHolder.WeekViewHolder weekViewHolder, Month month, TextView today) {
        int selectedIndex = this.findDayIndex(this.selectedDates[0], new Date(month.year, month.month, week.firstDate()), new Date(month.year, month.month, week.lastDate()), week);

        for(int day = 0; day < 7; ++day) {
            TextView dayView = this.getDayView(weekViewHolder, day);
            // Selection styling takes precedence over today styling, and Sunday in column 0 is
            // drawn red.
            if (day == selectedIndex) {
                this.styleSelected(dayView);
            } else if (today != null && today.getId() == dayView.getId()) {
                ConstraintSet set = this.cloneConstraints(weekViewHolder.weekContainer);
                this.styleToday(weekViewHolder, dayView, day == 0, set);
                this.applyConstraints(set, weekViewHolder.weekContainer);
            } else {
                this.styleDayText(dayView, day == 0);
            }
        }

    }

    Date[] getSelectedDates() {
        return this.selectedDates;
    }

    void setSelectedDates(Date[] dates) {
        // Only the first element is used; a null array or null first element leaves the selection
        // unchanged.
        if (dates != null && dates[0] != null) {
            this.selectedDates[0] = dates[0];
        }

    }

    public void onClick(View view, int year, int month, int day) {
        this.selectedDates[0] = new Date(year, month, day);
        this.adapter.notifyDataSetChanged();
        if (this.adapter.getListener() != null) {
            this.adapter.getListener().onDateSelected(this.selectedDates);
        }

    }
}
