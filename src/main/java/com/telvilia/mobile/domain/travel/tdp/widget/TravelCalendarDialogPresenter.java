/*
 * Drives the calendar dialog: on attach and on each reload it asks the view to redraw the status
 * text and then the confirm button. On confirm it copies the chosen model into a new
 * CalendarSelectSource, hands it to the view and closes the dialog.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.widget.calendar.CalendarSelectModel;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class TravelCalendarDialogPresenter extends MvpBasePresenterModel<TravelCalendarDialogView, CalendarSelectModel> {

	@Override
	public void attachView(@NonNull TravelCalendarDialogView view) {
		super.attachView(view);

		refreshView();
	}

	public void reloadData() {
		refreshView();
	}

	protected void refreshView() {
		getView().updateStatusText();
		getView().updateConfirmButton();
	}

	/**
	 * Every field is read from data, so a null model throws; the dialog closes only after the
	 * result has been handed over.
	 */
	public void confirmSelection(CalendarSelectModel data) {
		getView().returnSelectSource(CalendarSelectSource.create()
				.setStart(data.getStartDate())
				.setEnd(data.getEndDate())
				.setSelectableDays(data.getSelectableDays())
				.setStartSelectableDate(data.getStartSelectableDate())
				.setEndSelectableDate(data.getEndSelectableDate())
				.setSoldOutDates(data.getSoldOutDates())
				.setOffDates(data.getOffDates())
				.setDateSearchType(data.getDateSearchType()));

		getView().closeDialog();
	}

	public void dismiss() {
		getView().closeDialog();
	}

	@Override
	protected CalendarSelectModel createModel() {
		return CalendarSelectModel.create();
	}
}
