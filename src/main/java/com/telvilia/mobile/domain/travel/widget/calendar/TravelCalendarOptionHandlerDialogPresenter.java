/*
 * Decides what a calendar selection does, compared against the date range the dialog opened with.
 * Start and end are copied from the source at construction. On each selection the view is
 * refreshed; a changed range with an option already selected goes to the view for confirmation,
 * and anything else is submitted at once with the default product type.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.OffDayLoadInteractor;

public class TravelCalendarOptionHandlerDialogPresenter extends TravelCalendarBaseDialogPresenter {
    /**
     * Never reassigned, so every comparison is against the range the dialog opened with.
     */
    private CalendarDate startDate;
    private CalendarDate endDate;
    private boolean hasSelectedOption;

    TravelCalendarOptionHandlerDialogPresenter(CalendarSelectSource calendarSelectSource, boolean hasSelectedOption, OffDayLoadInteractor offDayLoadInteractor) {
        super(calendarSelectSource, offDayLoadInteractor);
        this.hasSelectedOption = hasSelectedOption;
        startDate = CalendarDate.create(calendarSelectSource.getStart());
        endDate = CalendarDate.create(calendarSelectSource.getEnd());
    }

    /**
     * Example: the dialog opened on 3 to 5 with an option selected; picking 3 to 6 calls
     * notifyDataAllSelected and submits nothing yet, while picking 3 to 5 again, or having no
     * option, submits immediately.
     */
    @Override
    public void resetSelection(CalendarSelectModel calendarSelectModel) {
        updateView();
        if(hasSelectedOption && isDateChanged(calendarSelectModel)) {
            ((TravelCalendarBaseView)view()).notifyDataAllSelected();
            return;
        }
        submitSelection(calendarSelectModel, TravelProductType.DEFAULT);
    }

    private boolean isDateChanged(CalendarSelectModel calendarSelectModel) {
        // A null model counts as unchanged, so resetSelection submits it directly.
        if (calendarSelectModel == null)
            return false;
        return !startDate.isEqual(calendarSelectModel.getStartDate()) || !endDate.isEqual(calendarSelectModel.getEndDate());
    }

}
