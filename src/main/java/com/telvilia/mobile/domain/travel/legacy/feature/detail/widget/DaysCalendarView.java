/*
 * A CalendarView subclass that substitutes an adapter whose month pages are DaysMonthView
 * instances. It fixes the calendar area's height to the travel dialog dimension. It also carries
 * the DaysDateHolder that DaysCalendarDialog sets and later reads on each tap. isSelected always
 * returns false, so the base class's own single-date selection is not used for highlighting.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy.CalendarView;
import com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy.MonthView;

import java.util.Calendar;
import java.util.List;

public class DaysCalendarView extends CalendarView {
    private DaysDateHolder dateHolder;

    public DaysCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both adapter factories return ListDaysCalendarAdapter, so whichever path the base class
     * takes produces DaysMonthView pages.
     */
    @Override
    protected ListDaysCalendarAdapter getCalendarAdapterInstance() {
        return new ListDaysCalendarAdapter();
    }

    @Override
    protected ListDaysCalendarAdapter createCalendarAdapter(final int totalItems) {
        return new ListDaysCalendarAdapter(totalItems);
    }

    @Override
    protected void initBinding() {
        super.initBinding();

        // Runs after super.initBinding(), then overrides the layout's height with the
        // dialog-height dimension from the common travel resources.
        final LinearLayout calendarViewLayout = findViewById(R.id.calender_view_layout);
        final ViewGroup.LayoutParams params = calendarViewLayout.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(com.telvilia.mobile.domain.travel.common.R.dimen.travel_calendar_dialog_height);
        calendarViewLayout.setLayoutParams(params);
    }


    @Override
    public boolean isSelected(final Calendar day) {
        return false;
    }


    private class ListDaysCalendarAdapter extends CalendarAdapter {
        public ListDaysCalendarAdapter() {
        }

        public ListDaysCalendarAdapter(final int totalItems) {
            super(totalItems);
        }

        @Override
        protected MonthView createMonthView(final Calendar tempMonth, final Calendar enableEnd, final List enableDateList, final List disableDateList, final boolean enableMonthDropdown) {
            // Passes this view into each DaysMonthView along with the month, the enabled and
            // disabled lists, and the dropdown flag.
            return new DaysMonthView(DaysCalendarView.this.getContext(), tempMonth, enableEnd, enableDateList, disableDateList, DaysCalendarView.this, enableMonthDropdown);
        }
    }

    public DaysDateHolder getDateHolder() {
        return dateHolder;
    }

    /**
     * Remains null unless the dialog's createCalendarView sets it, which happens only when
     * DaysInfo is non-null.
     */
    public void setDateHolder(final DaysDateHolder holder) {
        this.dateHolder = holder;
    }


    /**
     * In DaysCalendarDialog, returning false keeps the dialog open, while returning true lets it
     * close.
     */
    public interface OnDateSelectListener {
        /**
         * 날짜선택 리스너.
         *
         * @param checkInDate 선택된 날짜
         * @param checkOutDate 선택된 날짜
         * @return true 날짜 선택됨. false 날짜 선택되지 않음.
         */
        boolean onDateSelected(String checkInDate, String checkOutDate);
    }
}
