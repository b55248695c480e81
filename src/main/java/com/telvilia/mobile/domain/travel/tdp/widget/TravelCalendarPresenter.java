/*
 * Presenter that reads a CalendarSelectModel and pushes it into a TravelCalendarView. When a view
 * is bound, the calendar settings go first, then the current start and end dates through
 * updateView.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import com.telvilia.mobile.domain.travel.widget.calendar.CalendarSelectModel;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class TravelCalendarPresenter extends MvpBasePresenterModel<TravelCalendarView, CalendarSelectModel> {

    @Override
    public void bindView(TravelCalendarView view) {
        super.bindView(view);

        // The default month is passed only when the range is complete; otherwise the view gets
        // null.
        view.bindView(
                self().isRangeComplete(),
                self().isRangeComplete() ? self().getDefaultMonth() : null,
                self().getEndDate(),
                self().getMaxDays(),
                self().getAnchorDate(),
                self().getMaxDate(),
                self().getToday(),
                self().getOptions(),
                self().getFilters()
        );

        updateView();
    }

    @Override
    protected CalendarSelectModel createModel() {
        return CalendarSelectModel.newInstance();
    }

    /**
     * Needs a bound view, since it calls getView() directly; it sends the model's current start
     * and end dates.
     */
    protected void updateView() {
        getView().updateRecyclerView(self().getStartDate(), self().getEndDate());
    }
}
