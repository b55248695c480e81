/*
 * Holds the state of a calendar date picker: product type, chosen start and end dates and times,
 * single or range mode, how many days may be picked, the window of selectable dates, sold-out and
 * off dates, search and rental-car calendar types, time options, and an optional current value and
 * product id. create() is the only way to build one, and setters return the same instance for
 * chaining. setPeriodOfMonth also rewrites the selectable window from today's date, so its order
 * against the two selectable-date setters decides which values remain. copy makes a new instance
 * that shares the field objects rather than cloning them.
 */
package com.telvilia.mobile.domain.travel.model.dto.tdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarTime;
import com.telvilia.mobile.domain.travel.common.model.dto.TimeOptionData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueAccommodationVO;
import com.telvilia.mobile.domain.travel.common.model.enums.RentalCarCalendarType;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarSelectSource extends Source {
    /**
     * Public constant key string, exposed so other code can use one fixed name for this object.
     */
    public static final String EXTRA_KEY = "calendar_select_intent_data";

    private boolean isSingleType;
    private TravelProductType productType = TravelProductType.DEFAULT;
    /**
     * Dates start as empty CalendarDate values rather than null, so isNotEmpty checks work on a
     * fresh instance.
     */
    private CalendarDate start = CalendarDate.empty();
    private CalendarDate end = CalendarDate.empty();
    private CalendarTime startTime;
    private CalendarTime endTime;
    /**
     * Read through getSelectableDays, which may override it with 1 in single mode.
     */
    private int selectableDays;
    /**
     * Defaults to 0, and the selectable-date defaults stay empty until setPeriodOfMonth runs.
     */
    private int periodOfMonth;// 현재 날짜로부터 단위(달) 이 값이 적용돼는 범위 뿐만 아니라 selectableDate 자체가 그 범위를 넘어설수 없다
    private CalendarDate startSelectableDate = CalendarDate.empty();
    private CalendarDate endSelectableDate = CalendarDate.empty();
    /**
     * Starts as an empty map, though the setter may replace it with any map, null included.
     */
    private Map<String, Boolean> soldOutDates = new HashMap<>();
    private Map<String, String> offDates = new HashMap<>();
    private TravelDateSearchType dateSearchType = TravelDateSearchType.NONE;
    private RentalCarCalendarType rentalCarCalendarType = RentalCarCalendarType.NONE;
    private List<TimeOptionData> timeOption = ListUtil.newArrayList();
    @Nullable
    private TravelCurrentValueAccommodationVO currentValue;
    @Nullable
    private String productId;

    /**
     * Private so create() and copy are the only entry points.
     */
    private CalendarSelectSource() {
    }

    /**
     * The argument must be non-null, since its fields are read directly. The maps, list, dates and
     * times are the same objects as in the source, so changing one changes both. currentValue and
     * productId are not copied and stay null. setPeriodOfMonth runs before the selectable-date
     * setters, so the window it computes from today is then replaced by the source's saved window.
     */
    public static CalendarSelectSource copy(CalendarSelectSource calendarSelectSource) {
        final CalendarSelectSource copy = CalendarSelectSource.create();
        copy.setProductType(calendarSelectSource.productType);
        copy.setSingleType(calendarSelectSource.isSingleType);
        copy.setStart(calendarSelectSource.start);
        copy.setEnd(calendarSelectSource.end);
        copy.setStartTime(calendarSelectSource.startTime);
        copy.setEndTime(calendarSelectSource.endTime);
        copy.setSelectableDays(calendarSelectSource.selectableDays);
        copy.setPeriodOfMonth(calendarSelectSource.periodOfMonth);
        copy.setStartSelectableDate(calendarSelectSource.startSelectableDate);
        copy.setEndSelectableDate(calendarSelectSource.endSelectableDate);
        copy.setSoldOutDates(calendarSelectSource.soldOutDates);
        copy.setOffDates(calendarSelectSource.offDates);
        copy.setDateSearchType(calendarSelectSource.dateSearchType);
        copy.setRentalCarCalendarType(calendarSelectSource.rentalCarCalendarType);
        copy.setTimeOption(calendarSelectSource.timeOption);
        return copy;
    }

    public static CalendarSelectSource create() {
        return new CalendarSelectSource();
    }

    @Nullable
    public TravelCurrentValueAccommodationVO getCurrentValue() {
        return currentValue;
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

    @Nullable
    public String getProductId() {
        return productId;
    }

    public TravelProductType getProductType() {
        return productType;
    }

    public RentalCarCalendarType getRentalCarCalendarType() {
        return rentalCarCalendarType;
    }

    /**
     * When the rental-car type passes isValid the stored count is returned as is; otherwise single
     * mode forces 1. Example: with 30 stored and single mode on, the result is 30 for a valid
     * rental-car type and 1 otherwise.
     */
    public int getSelectableDays() {
        if (RentalCarCalendarType.isValid(rentalCarCalendarType)) {
            return selectableDays;
        } else {
            return isSingleType() ? 1 : selectableDays;
        }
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
     * True only in range mode with both ends chosen.
     */
    public boolean isAllSelect() {
        return !isSingleSelect() && start.isNotEmpty() && end.isNotEmpty();
    }

    /**
     * Checks this instance's own dates first, so if either is empty it returns false without
     * touching the argument; otherwise the argument must be non-null.
     */
    public boolean isSameStartEnd(CalendarSelectSource calendarSelectSource) {
        return start.isNotEmpty() && end.isNotEmpty() && start.isEqual(calendarSelectSource.getStart()) && end.isEqual(calendarSelectSource.getEnd());
    }

    public boolean isSingleSelect() {
        return isSingleType();
    }

    public boolean isSingleType() {
        return isSingleType;
    }

    public @NonNull CalendarSelectSource setCurrentValue(@Nullable TravelCurrentValueAccommodationVO currentValue) {
        this.currentValue = currentValue;
        return this;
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
     * The window starts today, taken from Calendar.getInstance, and ends on the last day of the
     * month periodOfMonth - 1 months ahead. The month is added before the day is set, so
     * getActualMaximum reads the target month. Example: on 31 January with 2, adding one month
     * gives 28 or 29 February, which is then that month's last day. With 0, the end falls on the
     * last day of the previous month, before the start.
     */
    public CalendarSelectSource setPeriodOfMonth(int periodOfMonth) {
        this.periodOfMonth = periodOfMonth;
        final Calendar calendar = Calendar.getInstance();
        setStartSelectableDate(CalendarDate.create(calendar));
        calendar.add(Calendar.MONTH, periodOfMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        setEndSelectableDate(CalendarDate.create(calendar));
        return this;
    }

    public @NonNull CalendarSelectSource setProductId(@Nullable String productId) {
        this.productId = productId;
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
     * Stores the given map reference directly, replacing the default empty map.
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

    public CalendarSelectSource setTimeOption(List<TimeOptionData> timeOption) {
        this.timeOption = timeOption;
        return this;
    }
}
