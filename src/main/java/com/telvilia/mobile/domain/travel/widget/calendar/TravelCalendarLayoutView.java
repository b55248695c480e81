/*
 * Calls the layout presenter makes on the calendar widget: one bindView that supplies every model
 * value needed to build the calendar, followed by narrower updates for the selectable bounds, off
 * days with selection, selection alone, enabled state and lowest prices.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.enums.RentalCarCalendarType;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.vo.CalendarLowestPriceAccommodationVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface TravelCalendarLayoutView extends MvpView {
    /**
     * isBind decides whether the view scrolls to defaultMonth, which the presenter sends as null
     * otherwise; flag marks single-date selection.
     */
    void bindView(final boolean isBind, @Nullable final CalendarDate defaultMonth, @Nullable final CalendarDate maxDate,
                  final int maxDays,
                  @Nullable final CalendarDate anchorDate, @Nullable final CalendarDate endDate,
                  @Nullable final CalendarDate today,
                  @Nullable final Map<String, Boolean> options,
                  @Nullable final Map<String, String> filters,
                  final boolean flag,
                  final boolean disable,
                  @Nullable final RentalCarCalendarType type,
                  @Nullable final TravelProductType productType);

    void updateStartSelectableDate(final CalendarDate date);

    void updateEndSelectableDate(final CalendarDate date);

    /**
     * Carries the current selection with the new off-day map so the view can reapply the range
     * after replacing unavailable dates.
     */
    void updateOffDayList(final boolean isSingle, final CalendarDate start, final CalendarDate end, final Map<String, String> dates);

    void updateRecyclerView(boolean isSingle, final CalendarDate start, final CalendarDate end);

    /**
     * The presenter passes true when the search type is NONE.
     */
    void updateSelectedDate(final boolean isSelectable);

    /**
     * A null list is allowed; the implementation also ignores it when no adapter has been built
     * yet.
     */
    void setLowestPriceDate(@Nullable final List<CalendarLowestPriceAccommodationVO> dataList);
}
