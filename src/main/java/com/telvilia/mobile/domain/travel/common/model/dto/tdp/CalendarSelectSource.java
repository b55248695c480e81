/*
 * Holds the settings and current choice for a travel calendar date picker: the product type,
 * whether one date or a start/end range is picked, the selectable window, sold-out and off dates,
 * and time options. Instances come only from create() or copy(), and every setter returns this, so
 * values are set in a chain. Dates start as CalendarDate.empty() rather than null, so checks use
 * isNotEmpty(). setPeriodOfMonth also rewrites the selectable window, so a later call to the
 * window setters overrides the window it computed.
 */
package com.telvilia.mobile.domain.travel.common.model.dto.tdp;

import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarTime;
import com.telvilia.mobile.domain.travel.common.model.dto.TimeOptionData;
import com.telvilia.mobile.domain.travel.common.model.enums.RentalCarCalendarType;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarSelectSource extends Source {

    public static final String EXTRA_KEY = "calendar_select_intent_data";

    private TravelProductType productType = TravelProductType.DEFAULT;
    private boolean isSingleType;
    private CalendarDate start = CalendarDate.empty();
    private CalendarDate end = CalendarDate.empty();
    /**
     * Unlike the dates, the two times have no default and stay null until set.
     */
    private CalendarTime startTime;
    private CalendarTime endTime;
    private int selectableDays;
    /**
     * Only the setter reads this value; it also derives startSelectableDate and endSelectableDate.
     */
    private int periodOfMonth;
    private CalendarDate startSelectableDate = CalendarDate.empty();
    private CalendarDate endSelectableDate = CalendarDate.empty();
    private Map<String, Boolean> soldOutDates = new HashMap<>();
    private Map<String, String> offDates = new HashMap<>();
    private TravelDateSearchType dateSearchType = TravelDateSearchType.NONE;
    private RentalCarCalendarType rentalCarCalendarType = RentalCarCalendarType.NONE;
    private List<TimeOptionData> timeOption = ListUtil.emptyList();

    /**
     * Private, so create() and copy() are the only ways to get an instance.
     */
    private CalendarSelectSource() {}

    public static CalendarSelectSource create() {
        return new CalendarSelectSource();
    }

    /**
     * The new instance shares the same map and list objects as the source, because the setters
     * store references as given; editing soldOutDates on one changes the other.
     */
    public static CalendarSelectSource copy(CalendarSelectSource selectSource) {
        CalendarSelectSource newSource = create();
        newSource.setProductType(selectSource.productType);
        newSource.setSingleType(selectSource.isSingleType);
        newSource.setStart(selectSource.start);
        newSource.setEnd(selectSource.end);
        newSource.setStartTime(selectSource.startTime);
        newSource.setEndTime(selectSource.endTime);
        newSource.setSelectableDays(selectSource.selectableDays);
        // setPeriodOfMonth recomputes the selectable window from today, so it must run before the
        // two window setters below; they then restore the source's own bounds.
        newSource.setPeriodOfMonth(selectSource.periodOfMonth);
        newSource.setStartSelectableDate(selectSource.startSelectableDate);
        newSource.setEndSelectableDate(selectSource.endSelectableDate);
        newSource.setSoldOutDates(selectSource.soldOutDates);
        newSource.setOffDates(selectSource.offDates);
        newSource.setDateSearchType(selectSource.dateSearchType);
        newSource.setRentalCarCalendarType(selectSource.rentalCarCalendarType);
        newSource.setTimeOption(selectSource.timeOption);

        return  newSource;
    }

    public TravelDateSearchType getDateSearchType() {
        return dateSearchType;
    }

    public CalendarDate getEnd() {
        return end;
    }

    public CalendarDate getEndSelectableDate() {
        return endSelectableDate;
    }

    public CalendarTime getEndTime() {
        return endTime;
    }

    public Map<String, String> getOffDates() {
        return offDates;
    }

    public int getPeriodOfMonth() {
        return periodOfMonth;
    }

    public TravelProductType getProductType() {
        return productType;
    }

    public RentalCarCalendarType getRentalCarCalendarType() {
        return rentalCarCalendarType;
    }

    /**
     * A rental car calendar type that uses selectable days always returns the stored count.
     * Otherwise single-date mode forces 1, because only one day can be picked, and range mode
     * returns the stored count.
     */
    public int getSelectableDays() {
        if (RentalCarCalendarType.isSelectableDaysUsed(rentalCarCalendarType)) {
            return selectableDays;
        }

        return isSingleType() ? 1 : selectableDays;
    }

    public Map<String, Boolean> getSoldOutDates() {
        return soldOutDates;
    }

    public CalendarDate getStart() {
        return start;
    }

    public CalendarDate getStartSelectableDate() {
        return startSelectableDate;
    }

    public CalendarTime getStartTime() {
        return startTime;
    }

    public List<TimeOptionData> getTimeOption() {
        return timeOption;
    }

    /**
     * True only in range mode once both ends are chosen; single mode is always false even with
     * start set.
     */
    public boolean isAllSelect() {
        return !isSingleSelect() && start.isNotEmpty() && end.isNotEmpty();
    }

    /**
     * Checks only that this source's ends are set; the other source's dates are compared through
     * isEqual, so an empty end there simply fails the match.
     */
    public boolean isSameStartEnd(CalendarSelectSource other) {
        return start.isNotEmpty() && end.isNotEmpty() && this.start.isEqual(other.getStart()) && this.end.isEqual(other.getEnd());
    }

    public boolean isSingleSelect() {
        return isSingleType();
    }

    public boolean isSingleType() {
        return isSingleType;
    }

    public CalendarSelectSource setDateSearchType(TravelDateSearchType dateSearchType) {
        this.dateSearchType = dateSearchType;
        return this;
    }

    public CalendarSelectSource setEnd(CalendarDate end) {
        this.end = end;
        return this;
    }

    public CalendarSelectSource setEndSelectableDate(CalendarDate endSelectableDate) {
        this.endSelectableDate = endSelectableDate;
        return this;
    }

    public CalendarSelectSource setEndTime(CalendarTime endTime) {
        this.endTime = endTime;
        return this;
    }

    public CalendarSelectSource setOffDates(Map<String, String> offDates) {
        this.offDates = offDates;
        return this;
    }

    /**
     * The window starts today and ends on the last day of the month periodOfMonth - 1 months
     * ahead. For example, on 10 March with 3, it adds 2 months to reach May and ends on 31 May;
     * with 1 it ends on the last day of the current month.
     */
    public CalendarSelectSource setPeriodOfMonth(int periodOfMonth) {
        this.periodOfMonth = periodOfMonth;

        Calendar instance = Calendar.getInstance();
        // The start date is created before the calendar is moved, so it holds today.
        setStartSelectableDate(CalendarDate.create(instance));

        instance.add(Calendar.MONTH, periodOfMonth - 1);
        // getActualMaximum gives the real length of the target month, which handles 28-, 30- and
        // 31-day months and leap years.
        instance.set(Calendar.DAY_OF_MONTH, instance.getActualMaximum(Calendar.DAY_OF_MONTH));
        setEndSelectableDate(CalendarDate.create(instance));

        return this;
    }

    public CalendarSelectSource setProductType(TravelProductType productType) {
        this.productType = productType;
        return this;
    }

    public CalendarSelectSource setRentalCarCalendarType(RentalCarCalendarType rentalCarCalendarType) {
        this.rentalCarCalendarType = rentalCarCalendarType;
        return this;
    }

    public CalendarSelectSource setSelectableDays(int selectableDays) {
        this.selectableDays = selectableDays;
        return this;
    }

    public CalendarSelectSource setSingleType(boolean singleType) {
        isSingleType = singleType;
        return this;
    }

    /**
     * The map is stored as given, not copied, so the caller and this source share it.
     */
    public CalendarSelectSource setSoldOutDates(Map<String, Boolean> soldOutDates) {
        this.soldOutDates = soldOutDates;

        return this;
    }

    public CalendarSelectSource setStart(CalendarDate start) {
        this.start = start;
        return this;
    }

    public CalendarSelectSource setStartSelectableDate(CalendarDate startSelectableDate) {
        this.startSelectableDate = startSelectableDate;
        return this;
    }

    public CalendarSelectSource setStartTime(CalendarTime startTime) {
        this.startTime = startTime;
        return this;
    }

    /**
     * As with the maps, the list is stored by reference.
     */
    public CalendarSelectSource setTimeOption(List<TimeOptionData> timeOption) {
        this.timeOption = timeOption;
        return this;
    }
}
