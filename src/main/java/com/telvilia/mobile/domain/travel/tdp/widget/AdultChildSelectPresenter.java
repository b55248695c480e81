/*
 * Links the guest-count screen to its model. It keeps the calendar source and guest data passed to
 * its constructor, createModel builds the model from them, and both are then read and written
 * through that model. Confirming stores the data, reports a result to the view and finishes it. A
 * calendar change marks the model as selected, refreshes the check-in/out status and reports a
 * result at once.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class AdultChildSelectPresenter extends MvpBasePresenterModel <AdultChildSelectView, AdultChildSelectModel> {

    private AdultChildData childData;

    private CalendarSelectSource calendarSource;

    AdultChildSelectPresenter(CalendarSelectSource calendarSource, AdultChildData adultChildData) {
        this.calendarSource = calendarSource;
        this.childData = adultChildData;
    }

    @Override
    public void bindView(AdultChildSelectView view) {
        super.bindView(view);
    }

    @Override
    public boolean isBound() {
        return false;
    }


    @Override
    protected AdultChildSelectModel createModel() {
        return new AdultChildSelectModel(calendarSource, childData);
    }

    /**
     * close view
     */
    void closeView() {
        getView().finish();
    }

    /**
     * open calendar view
     */
    void openCalendarSelect() {
        getView().showCalendarSelectDialog();
    }

    /**
     * update selected adult & child count info
     *
     * @param data AdultChildData
     */
    void confirmSelection(AdultChildData data) {

        getModel().setAdultChildData(data);

        // The calendar source is reported only after onCalendarSourceChanged has set selected;
        // otherwise null goes out alongside the data.
        getView().setOnActivityResult(
                getModel().isSelected() ? getModel().getCalendarSource() : null
                , data
        );
        getView().finish();
    }

    /**
     * Return selected adult & child count info
     *
     * @return AdultChildData
     */
    public AdultChildData getData() {

        return getModel().getAdultChildData();
    }


    public void updateData(AdultChildData data) {

        getModel().setAdultChildData(data);
    }

    public void onCalendarSourceChanged(CalendarSelectSource source) {

        getModel().setCalendarSource(source);
        getModel().setSelected(true);

        getView().updateCheckInCheckOutStatus(source);
        // Reports the result right after a calendar change, so it is in place even if
        // confirmSelection is never reached.
        getView().setOnActivityResult(getModel().getCalendarSource(), getModel().getAdultChildData());
    }

    protected void updateView() {

        getView().updateCheckInCheckOutStatus(getModel().getCalendarSource());
    }
}
