/*
 * Runs a rental-car date and time picker dialog. It splits one incoming selection into a pick-up
 * copy and a drop-off copy and lets the view edit either one. After each edit it re-checks the
 * pair so that drop-off stays after pick-up, within the allowed number of days and clear of
 * sold-out dates. Every handler writes into one copy, calls applyCalendarType, then refreshes the
 * view, and bindView must run before any handler because each one uses getView. On confirm, the
 * pick-up start and the drop-off end are merged into one result, with limits taken from the
 * untouched initial copy.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarTime;
import com.telvilia.mobile.domain.travel.common.model.dto.TimeOptionData;
import com.telvilia.mobile.domain.travel.common.model.enums.RentalCarCalendarType;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.TimePeriodType;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.OffDayLoadInteractor;
import com.telvilia.mobile.domain.travel.util.TravelTimeUtil;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;
import java.util.Map;

public class TravelCalendarRentalCarDialogPresenter extends MvpBasePresenterModel<TravelCalendarRentalCarView, CalendarSelectModel> implements OffDayLoadInteractor.Callback {

    private RentalCarCalendarType calendarType;
    private CalendarSelectSource source;
    private CalendarSelectSource pickUpSource;
    private CalendarSelectSource dropOffSource;
    /**
     * Copy taken before any edit. It supplies the original selectable-day count, date limits,
     * sold-out and off dates, and time options for the checks and the confirmed result.
     */
    private CalendarSelectSource initialSource;
    private OffDayLoadInteractor offDayLoadInteractor;

    TravelCalendarRentalCarDialogPresenter(CalendarSelectSource source, OffDayLoadInteractor offDayLoadInteractor) {
        this.source = source;
        this.calendarType = source.getRentalCarCalendarType();
        this.initialSource = CalendarSelectSource.copy(source);
        this.pickUpSource = createPickUpSource(source);
        this.dropOffSource = createDropOffSource(source);
        this.offDayLoadInteractor = offDayLoadInteractor;
    }

    /**
     * Repairs the pair after a change on the side given by type. A positive rental that is no
     * longer than allowed and crosses no sold-out date is kept. Otherwise a same-day drop-off
     * moves to a later time slot, and any other case moves drop-off to the day after pick-up. The
     * finally block also runs after the early returns, so the drop-off window is recomputed for
     * every valid type.
     */
    private void applyCalendarType(final RentalCarCalendarType type) {
        final int selectableDays = TravelRentalCarCalendarUtil.calculateSelectableDays(pickUpSource, dropOffSource);
        try {
            if (isWithinMaxDuration(getRentalMinutes(), selectableDays)
                    && isRangeAvailable(pickUpSource, dropOffSource)) {
                return;
            }

            // An invalid type leaves the pair unchanged, and since finally tests the same
            // condition, the window update is skipped as well.
            if (!RentalCarCalendarType.isValid(type)) {
                return;
            }

            if (isSameDayDropOff(type)) {
                CalendarTime nextTimeOption = findNextTimeOption();
                if (nextTimeOption != null) {
                    dropOffSource.setStartTime(new CalendarTime(nextTimeOption));
                    dropOffSource.setEndTime(new CalendarTime(nextTimeOption));
                } else {
                    // Fallback when no later slot is listed: one hour after the pick-up hour, on
                    // the hour, e.g. pick-up 14:30 gives 15:00.
                    dropOffSource.setStartTime(new CalendarTime(pickUpSource.getStartTime().getHour() + 1, 0));
                    dropOffSource.setEndTime(new CalendarTime(pickUpSource.getEndTime().getHour() + 1, 0));
                }
            } else {
                // Drop-off becomes the single day after pick-up, e.g. pick-up on the 10th puts
                // drop-off on the 11th.
                dropOffSource.setStart(CalendarDate.create(pickUpSource.getStart()).setDayAfter(1));

                dropOffSource.setEnd(CalendarDate.create(dropOffSource.getStart()));

                // The time is reset only when the first option has a value; otherwise the earlier
                // drop-off time stays.
                if (CollectionUtil.isNotEmpty(dropOffSource.getTimeOption())
                        && StringUtil.isNotEmpty(dropOffSource.getTimeOption().get(0).getValue())) {
                    dropOffSource.setStartTime(new CalendarTime(dropOffSource.getTimeOption().get(0).getValue()));
                    dropOffSource.setEndTime(new CalendarTime(dropOffSource.getStartTime()));
                }
            }
        } finally {
            if (RentalCarCalendarType.isValid(type)) {
                if (type == RentalCarCalendarType.PICK_UP) {
                    pickUpSource.setStartSelectableDate(initialSource.getStartSelectableDate());
                    pickUpSource.setEndSelectableDate(initialSource.getEndSelectableDate());
                }

                // On the last pick-up slot, or with no slots, no later same-day slot exists, so
                // the drop-off window starts the next day and is one day shorter. Otherwise it
                // starts on the pick-up day. Example: pick-up on the 10th, drop-off selectable
                // days 7, selectableDays 30: the last slot gives the 11th to the 17th, otherwise
                // the 10th to the 17th.
                if (isLastTimeOption()) {
                    dropOffSource.setStartSelectableDate(CalendarDate.create(pickUpSource.getStart()).setDayAfter(1));
                    dropOffSource.setEndSelectableDate(
                            CalendarDate.create(
                                    CalendarDate.create(dropOffSource.getStartSelectableDate())
                                            .setDayAfter(Math.min(dropOffSource.getSelectableDays() - 1, selectableDays))
                            )
                    );
                } else {
                    dropOffSource.setStartSelectableDate(CalendarDate.create(pickUpSource.getStart()));

                    dropOffSource.setEndSelectableDate(
                            CalendarDate.create(
                                    CalendarDate.create(dropOffSource.getStartSelectableDate())
                                            .setDayAfter(Math.min(dropOffSource.getSelectableDays(), selectableDays))
                            )
                    );
                }
            }
        }
    }

    /**
     * Collapses the drop-off copy to the single end date of the incoming selection;
     * createPickUpSource does the same with the start date.
     */
    private CalendarSelectSource createDropOffSource(CalendarSelectSource source) {
        final CalendarSelectSource dropOffSource = CalendarSelectSource.copy(source);
        dropOffSource.setStart(CalendarDate.create(source.getEnd()));
        dropOffSource.setEnd(CalendarDate.create(source.getEnd()));
        dropOffSource.setRentalCarCalendarType(RentalCarCalendarType.DROP_OFF);
        return dropOffSource;
    }

    private CalendarSelectSource createPickUpSource(CalendarSelectSource source) {
        final CalendarSelectSource pickUpSource = CalendarSelectSource.copy(source);
        pickUpSource.setStart(CalendarDate.create(source.getStart()));
        pickUpSource.setEnd(CalendarDate.create(source.getStart()));
        pickUpSource.setRentalCarCalendarType(RentalCarCalendarType.PICK_UP);
        return pickUpSource;
    }

    // Returns the time option following the pick-up start time, if any.
    private CalendarTime findNextTimeOption() {
        List<TimeOptionData> timeOptions = pickUpSource.getTimeOption();
        if (CollectionUtil.isEmpty(timeOptions)) {
            return null;
        }

        // The loop stops one short of the end, so a pick-up time equal to the last option, or
        // matching none, yields null. Example: options A, B, C with pick-up B returns C.
        for (int i = 0; i < timeOptions.size() - 1; i++) {
            TimeOptionData option = timeOptions.get(i);
            if (pickUpSource.getStartTime().valueString().equals(option.getValue())) {
                return new CalendarTime(timeOptions.get(i + 1).getValue());
            }
        }

        return null;
    }

    /**
     * Measures from pick-up start date and time to drop-off end date and time; isWithinMaxDuration
     * rejects any result of zero or less.
     */
    private int getRentalMinutes() {
        DateTimeHolder dateTimeHolder = new DateTimeHolder(
                pickUpSource.getStart().valueString()
                , dropOffSource.getEnd().valueString()
                , pickUpSource.getStartTime().getHourString()
                , dropOffSource.getEndTime().getHourString()
                , pickUpSource.getStartTime().getMinString()
                , dropOffSource.getEndTime().getMinString()
        );

        return TravelTimeUtil.getTimeDifference(TimePeriodType.MINUTE, dateTimeHolder);
    }

    /**
     * An empty time list counts as the last option, which makes the drop-off window start the day
     * after pick-up.
     */
    private boolean isLastTimeOption() {
        List<TimeOptionData> timeOptions = pickUpSource.getTimeOption();
        if (CollectionUtil.isEmpty(timeOptions)) {
            return true;
        }

        return pickUpSource.getStartTime().isEqual(new CalendarTime(timeOptions.get(timeOptions.size() - 1).getValue()));
    }

    private boolean isWithinMaxDuration(final int rentalMinutes, final int selectableDays) {
        if (rentalMinutes <= 0) {
            return false;
        }

        // The allowed length is the smaller of the current and original selectable-day counts, at
        // least one day, in minutes. Example: counts 3 and 5 give 4320, so 4321 fails; counts of 0
        // still allow 1440.
        return rentalMinutes <= Math.max(Math.min(selectableDays, initialSource.getSelectableDays()), 1) * 24 * 60;
    }

    /**
     * True only for a drop-off edit on the pick-up date with a time at or before pick-up, while a
     * later pick-up slot still exists.
     */
    private boolean isSameDayDropOff(final RentalCarCalendarType type) {
        return type == RentalCarCalendarType.DROP_OFF
                && pickUpSource.getStart().isEqual(dropOffSource.getEnd())
                && !dropOffSource.getEndTime().isAfter(pickUpSource.getStartTime())
                && !isLastTimeOption();
    }

    // False when a sold-out date lies between the pick-up date and the drop-off date.
    private boolean isRangeAvailable(CalendarSelectSource pickUpSource, CalendarSelectSource dropOffSource) {
        if (CollectionUtil.isEmptyMap(pickUpSource.getSoldOutDates())) {
            return true;
        }

        String start = pickUpSource.getStart().valueString();
        String end = dropOffSource.getStart().valueString();

        if (StringUtil.isAnyEmpty(new String[]{start, end})) {
            return true;
        }

        // Dates are compared as strings, so valueString must sort in date order. The pick-up date
        // is included and the drop-off date excluded: for the 10th to the 12th, a sold-out 11th
        // fails and a sold-out 12th passes.
        for (String soldOutDate : pickUpSource.getSoldOutDates().keySet()) {
            if (start.compareTo(soldOutDate) <= 0 && end.compareTo(soldOutDate) > 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void bindView(TravelCalendarRentalCarView view) {
        super.bindView(view);
        // Repairs the incoming pair before the first layout, so the dialog opens on the corrected
        // range.
        applyCalendarType(calendarType);
        getView().setCalendarLayout(calendarType, pickUpSource, dropOffSource);
        getView().updateDialogHeight();

        if (source != null) {
            // Off dates the source already carries are shown at once; otherwise the interactor
            // delivers them later through onUpdateOffDates.
            if (CollectionUtil.isEmptyMap(source.getOffDates())) {
                offDayLoadInteractor.observe(this);
            } else {
                getView().updateOffDayList(source.getOffDates());
            }
        }
    }

    @Override
    protected CalendarSelectModel createModel() {
        return CalendarSelectModel.newInstance();
    }

    /**
     * Other types are ignored. The chosen dates are written first, then applyCalendarType may
     * adjust the drop-off side before the redraw.
     */
    public void onDateSelected(CalendarSelectModel baseModel) {
        if (baseModel.getRentalCarType() == RentalCarCalendarType.PICK_UP) {
            pickUpSource.setStart(baseModel.getStartDate());
            pickUpSource.setEnd(baseModel.getEndDate());

            applyCalendarType(RentalCarCalendarType.PICK_UP);
            updateView();
        } else if (baseModel.getRentalCarType() == RentalCarCalendarType.DROP_OFF) {
            dropOffSource.setStart(baseModel.getStartDate());
            dropOffSource.setEnd(baseModel.getEndDate());

            applyCalendarType(RentalCarCalendarType.DROP_OFF);
            updateView();
        }
    }

    public void onCancel() {
        getView().dismissView();
    }

    public void onConfirm() {
        // The limits come from initialSource, so windows narrowed while editing are not passed
        // back.
        getView().setOnActivityResult(
                CalendarSelectSource
                        .create()
                        .setProductType(TravelProductType.RENTAL_CAR)
                        .setStart(pickUpSource.getStart())
                        .setEnd(dropOffSource.getEnd())
                        .setStartTime(pickUpSource.getStartTime())
                        .setEndTime(dropOffSource.getEndTime())
                        .setSingleType(true)
                        .setSelectableDays(initialSource.getSelectableDays())
                        .setStartSelectableDate(initialSource.getStartSelectableDate())
                        .setEndSelectableDate(initialSource.getEndSelectableDate())
                        .setSoldOutDates(initialSource.getSoldOutDates())
                        .setOffDates(initialSource.getOffDates())
                        .setDateSearchType(initialSource.getDateSearchType())
                        .setTimeOption(initialSource.getTimeOption()));
        getView().dismissView();
    }

    /**
     * Only changes mode and redraws; unlike switchToDropOff, it does not re-run applyCalendarType.
     */
    public void setRentalCarCalendarType(final RentalCarCalendarType calendarType) {
        if (!RentalCarCalendarType.isValid(calendarType)) {
            return;
        }
        this.calendarType = calendarType;
        updateView();
    }

    /**
     * Re-applies the rules so the drop-off window follows the current pick-up, then rebuilds the
     * layout, button and header.
     */
    public void switchToDropOff() {
        this.calendarType = RentalCarCalendarType.DROP_OFF;
        applyCalendarType(calendarType);
        getView().updateCalendarLayout(calendarType, pickUpSource, dropOffSource);
        getView().updateButton(calendarType);
        getView().updateHeader(calendarType);
    }

    public void refreshIfPickUp() {
        if (calendarType == RentalCarCalendarType.PICK_UP) {
            switchToDropOff();
        }
    }

    public void onTimeSelected(CalendarSelectModel data) {
        if (data.getRentalCarType() == RentalCarCalendarType.PICK_UP) {
            // The selected key becomes both start and end time, so each side holds one time.
            pickUpSource.setStartTime(new CalendarTime(data.getSourceKey()));
            pickUpSource.setEndTime(new CalendarTime(pickUpSource.getStartTime()));
            applyCalendarType(RentalCarCalendarType.PICK_UP);
            updateView();
        } else if (data.getRentalCarType() == RentalCarCalendarType.DROP_OFF) {
            dropOffSource.setStartTime(new CalendarTime(data.getSourceKey()));
            dropOffSource.setEndTime(new CalendarTime(dropOffSource.getStartTime()));
            applyCalendarType(RentalCarCalendarType.DROP_OFF);
            updateView();
        }
    }

    protected void updateView() {
        getView().notifyDataChanged(calendarType, pickUpSource, dropOffSource);
    }

    @Override
    public void onUpdateOffDates(Map soldOffDates) {
        // The callback can arrive after unbinding; the dates are then dropped.
        if (!isBound()) {
            return;
        }

        // Also stored on source, so a later bindView shows them directly instead of observing
        // again.
        source.setOffDates(soldOffDates);
        pickUpSource.setOffDates(soldOffDates);
        dropOffSource.setOffDates(soldOffDates);

        getView().updateOffDayList(soldOffDates);
    }
}
