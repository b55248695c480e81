/*
 * Calls the dialog presenter makes on its view: layout and height at bind, lowest-price and
 * off-day updates from the loader, selection and search-type changes, and handing back the chosen
 * CalendarSelectSource before dismissal.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.vo.CalendarLowestPriceAccommodationVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface TravelCalendarBaseView extends MvpView {
    void updateDateSearch(final TravelDateSearchType type);

    /**
     * A null list is allowed here; the presenter only forwards lists from a non-null response.
     */
    void updateLowestPriceDate(@Nullable final List<CalendarLowestPriceAccommodationVO> dates);

    void notifyDataChanged();

    void setCalendarLayout(CalendarSelectSource selectSource);

    void updateDialogHeight();

    void updateOffDayList(final Map<String, String> dates);

    void updateSelectDate(boolean isSelectable);

    void dismissView();

    void notifyDataAllSelected();

    /**
     * Receives the source built from the final selection, just before dismissView.
     */
    void setOnActivityResult(CalendarSelectSource selectSource);
}
