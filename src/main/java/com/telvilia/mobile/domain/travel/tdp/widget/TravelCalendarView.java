/*
 * Contract between the calendar view and its presenter: one call for the initial settings, one for
 * the selected range and one for the off-day marks of a month.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.Map;

public interface TravelCalendarView extends MvpView {
    /**
     * options and filters are string-keyed maps passed on from the model as they are.
     */
    void bindView(boolean isRangeComplete, CalendarDate defaultMonth, CalendarDate endDate, int maxDays, CalendarDate anchorDate, CalendarDate maxDate, CalendarDate today, Map<String, Boolean> options, Map<String, String> filters);

    void updateRecyclerView(CalendarDate startDate, CalendarDate endDate);

    void updateOffDayList(CalendarDate defaultMonth, CalendarDate today, Map<String, String> offDays);
}
