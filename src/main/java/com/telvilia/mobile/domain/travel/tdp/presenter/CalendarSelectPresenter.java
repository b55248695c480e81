/*
 * Drives the calendar selection dialog. On attach it starts an off-day request with itself as
 * callback, then refreshes the status text and confirm button. When off days arrive, it passes
 * them on only if a view is still attached. Submitting copies the model's start, end and
 * selectable range into a CalendarSelectSource, hands it to the view as the result and then closes
 * the dialog.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.OffDayLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.view.CalendarSelectView;
import com.telvilia.mobile.domain.travel.widget.calendar.CalendarSelectModel;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

import java.util.Map;

public class CalendarSelectPresenter extends MvpBasePresenterModel<CalendarSelectView, CalendarSelectModel> implements OffDayLoadInteractor.Callback {
    private OffDayLoadInteractor interactor;

    public CalendarSelectPresenter(@NonNull OffDayLoadInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onOffDaysLoaded(Map<String, String> days) {
        // update offDays
        if (isViewAttached()) {
            getView().showOffDays(days);
        }
    }

    public void dismiss() {
        getView().closeDialog();
    }

    @Override
    public void attachView(@NonNull CalendarSelectView view) {
        super.attachView(view);
        // Requested after super.attachView so the callback can reach the attached view.
        // onOffDaysLoaded still checks isViewAttached in case the result arrives after the view
        // has gone.
        this.interactor.requestOffDays(this);
        updateViews();
    }

    public void refresh() {
        updateViews();
    }

    public void submitSelection(CalendarSelectModel model) {
        getView().setResult(CalendarSelectSource.create()
                .setStart(model.getStart())
                .setEnd(model.getEnd())
                .setSelectableDays(model.getSelectableDays())
                .setStartSelectableDate(model.getStartSelectableDate())
                .setEndSelectableDate(model.getEndSelectableDate()));
        getView().closeDialog();
    }

    @Override
    protected CalendarSelectModel createModel() {
        return CalendarSelectModel.newInstance();
    }

    protected void updateViews() {
        getView().updateStatusText();
        getView().updateConfirmButton();
    }
}
