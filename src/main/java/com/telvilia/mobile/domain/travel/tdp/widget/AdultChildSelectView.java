/*
 * Screen actions the presenter drives: closing, opening the calendar dialog, handing back the
 * chosen calendar source and guest data, and showing the check-in/out state.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface AdultChildSelectView extends MvpView {
    void finish();
    void showCalendarSelectDialog();
    void setOnActivityResult(CalendarSelectSource source, AdultChildData data);
    void updateCheckInCheckOutStatus(CalendarSelectSource calendarSource);
}
