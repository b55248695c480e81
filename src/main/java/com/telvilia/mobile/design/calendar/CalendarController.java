/*
 * Base for the selection strategies that style one week row of a month. Subclasses implement
 * bindWeek and the selection accessors. They use the shared helpers here to map a column to its
 * TextView, find which column holds a date, and apply plain, selected or today styling. Columns
 * run from Sunday at 0 to Saturday at 6. Today styling edits a ConstraintSet, so callers clone the
 * row's constraints, style the day, then apply the set back to the container.
 */
package com.telvilia.mobile.design.calendar;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.design.R;

abstract class CalendarController implements OnDayClickListener {
    /**
     * todayView is the day TextView that is today in this row, or null; DateSelectController
     * matches it to a column by view id.
     */
    abstract void bindWeek(Week week, MonthViewHolder.WeekViewHolder holder, Month month, TextView todayView);

    TextView getDayView(MonthViewHolder.WeekViewHolder holder, int index) {
        switch(index) {
            case 0:
                return holder.sundayView;
            case 1:
                return holder.mondayView;
            case 2:
                return holder.tuesdayView;
            case 3:
                return holder.wednesdayView;
            case 4:
                return holder.thursdayView;
            case 5:
                return holder.fridayView;
            case 6:
            // Any index outside 0 to 5 maps to Saturday.
            default:
                return holder.saturdayView;
        }
    }

    int findDayIndex(Date date, Date start, Date end, Week week) {
        int index = -1;
        // Returns -1 unless date lies in start..end inclusive; it then matches date.day against
        // each slot's index. start and end must be real dates, or isAfter throws.
        if (date != Date.UNSPECIFIED && date.isAfter(start, true) && date.isBefore(end, true)) {
            for(int i = 0; i < 7; ++i) {
                if (date.day == week.days[i].index) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    void styleDayText(TextView dayView, boolean red) {
        if (dayView != null) {
            // Clears any selected or today background left on a recycled row.
            dayView.setBackgroundDrawable(null);
            if (dayView.isEnabled()) {
                if (red) {
                    dayView.setTextColor(ContextCompat.getColor(dayView.getContext(), R.color.dc_calendar_text_red));
                } else {
                    dayView.setTextColor(ContextCompat.getColor(dayView.getContext(), R.color.dc_calendar_text_black));
                }
            } else {
                // Disabled days are gray regardless of the red flag.
                dayView.setTextColor(ContextCompat.getColor(dayView.getContext(), R.color.basic_gray_text_01));
            }
        }

    }

    void styleSelected(TextView dayView) {
        if (dayView != null) {
            dayView.setBackgroundDrawable(ContextCompat.getDrawable(dayView.getContext(), R.drawable.dc_calendar_sel_bg));
            dayView.setTextColor(ContextCompat.getColor(dayView.getContext(), R.color.rds_white));
        }

    }

    abstract Date[] getSelectedDates();

    abstract void setSelectedDates(Date[] dates);

    void styleToday(MonthViewHolder.WeekViewHolder holder, TextView dayView, boolean red, ConstraintSet set) {
        dayView.setBackgroundDrawable(ContextCompat.getDrawable(dayView.getContext(), R.drawable.dc_calendar_today_bg_selector));
        // Unlike styleDayText, a disabled today keeps whatever text color it already had.
        if (dayView.isEnabled()) {
            if (red) {
                dayView.setTextColor(ContextCompat.getColor(dayView.getContext(), R.color.dc_calendar_text_red));
            } else {
                dayView.setTextColor(ContextCompat.getColor(dayView.getContext(), R.color.dc_calendar_text_black));
            }
        }
        // Anchors the row's today marker below dayView and aligns its left and right edges with it
        // (ConstraintSet TOP to BOTTOM, RIGHT to RIGHT, LEFT to LEFT).
        set.connect(holder.todayView.getId(), 3, dayView.getId(), 4);
        set.connect(holder.todayView.getId(), 2, dayView.getId(), 2);
        set.connect(holder.todayView.getId(), 1, dayView.getId(), 1);
    }

    ConstraintSet cloneConstraints(ConstraintLayout container) {
        ConstraintSet set = new ConstraintSet();
        set.clone(container);
        return set;
    }

    void applyConstraints(ConstraintSet set, ConstraintLayout container) {
        set.applyTo(container);
    }
}
