/*
 * Passes the selection source and off-day interactor straight to TravelCalendarBaseDialogPresenter
 * and only decides the default model, a new CalendarSelectModel. The constructor is
 * package-private, so the fragment's createPresenter can build it.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.OffDayLoadInteractor;

public class TravelCalendarSelectDialogPresenter extends TravelCalendarBaseDialogPresenter {

	TravelCalendarSelectDialogPresenter(CalendarSelectSource selectSource, OffDayLoadInteractor loadInteractor) {
		super(selectSource, loadInteractor);
	}

	@Override
	protected CalendarSelectModel createDefaultModel() {
		return CalendarSelectModel.newInstance();
	}
}
