/*
 * Callbacks the calendar dialog presenter uses to return the picked range, close the dialog and
 * redraw status and confirm state.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface TravelCalendarDialogView extends MvpView {
	void returnSelectSource(CalendarSelectSource calendarSelectSource);

	void closeDialog();

	void updateStatusText();

	void updateConfirmButton();
}
