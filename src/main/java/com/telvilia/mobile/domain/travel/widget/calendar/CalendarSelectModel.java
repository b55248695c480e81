/*
 * Holds the state of a travel calendar date selection: a start/end range, the bounds and month the
 * calendar shows, and product and search context. All of it is set through chained setters that
 * return this. The constructor seeds defaults: today, the current month, a 30-day limit, an anchor
 * at now, a max date at the last day of the month six months ahead, NONE search and rental types,
 * and an empty item list. `reset` clears only the range, source key and product id, and leaves
 * bounds and context as they were. Start and end begin as empty dates rather than null, and the
 * range checks test emptiness.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.enums.RentalCarCalendarType;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class CalendarSelectModel {

    /**
     * Both begin empty through `reset`; a range counts as complete only when neither is empty.
     */
    private CalendarDate startDate;
    private CalendarDate endDate;
    private CalendarDate anchorDate;
    private List items;

    private String productId;
    private CalendarDate maxDate;
    private TravelProductType productType;
    private TravelDateSearchType searchType;
    private RentalCarCalendarType rentalCarType;
    private Map filters;
    private String sourceKey;

    private CalendarDate displayMonth;
    private CalendarDate today;

    private int count;
    private int maxDays;

    private Map options;
    private boolean allDateEnabled;
    private boolean flag;

    /**
     * Order matters here: `today` must be set before `displayMonth`, which reads its year and
     * month.
     */
    private CalendarSelectModel() {
        reset();
        setToday(CalendarDate.create());
        setDisplayMonth(CalendarDate.create(today.getYear(), today.getMonth()));
        setMaxDays(30);
        final Calendar calendar = Calendar.getInstance();
        setAnchorDate(CalendarDate.create(calendar));
        // Example: on 15 January, adding six months gives 15 July, and setting the day to that
        // month's maximum makes `maxDate` 31 July. From 31 August, `add` clamps to the end of
        // February, which is also that month's maximum.
        calendar.add(Calendar.MONTH, 6);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        setMaxDate(CalendarDate.create(calendar));
        searchType = TravelDateSearchType.NONE;
        rentalCarType = RentalCarCalendarType.NONE;
        items = ListUtil.newArrayList();
    }

    public static CalendarSelectModel create(CalendarDate startDate, CalendarDate endDate) {
        return new CalendarSelectModel().setStartDate(startDate).setEndDate(endDate);
    }

    public static CalendarSelectModel newInstance() {
        return new CalendarSelectModel();
    }

    public CalendarSelectModel setFilters(Map filters) {
        this.filters = filters;
        return this;
    }

    public CalendarSelectModel setCount(int count) {
        this.count = count;
        return this;
    }

    public CalendarSelectModel setProductType(TravelProductType productType) {
        this.productType = productType;
        return this;
    }

    public CalendarSelectModel setRentalCarType(RentalCarCalendarType rentalCarType) {
        this.rentalCarType = rentalCarType;
        return this;
    }

    public CalendarSelectModel setMaxDays(int maxDays) {
        // Zero or negative input falls back to 30, so `maxDays` is always positive, including the
        // constructor's default.
        this.maxDays = maxDays <= 0 ? 30 : maxDays;
        return this;
    }

    public CalendarSelectModel setAllDateEnabled(boolean allDateEnabled) {
        this.allDateEnabled = allDateEnabled;
        return this;
    }

    public CalendarSelectModel setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public CalendarSelectModel setOptions(Map options) {
        this.options = options;
        return this;
    }

    public CalendarSelectModel setStartDate(CalendarDate startDate) {
        this.startDate = startDate;
        return this;
    }

    public CalendarSelectModel setAnchorDate(CalendarDate anchorDate) {
        this.anchorDate = anchorDate;
        return this;
    }

    public CalendarSelectModel setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
        return this;
    }

    public CalendarSelectModel setItems(List items) {
        this.items = items;
        return this;
    }

    public CalendarSelectModel setToday(CalendarDate today) {
        this.today = today;
        return this;
    }

    public CalendarSelectModel setDisplayMonth(CalendarDate displayMonth) {
        this.displayMonth = displayMonth;
        return this;
    }

    public CalendarSelectModel reset() {
        // Only the selection and its source are cleared; `maxDate`, `anchorDate`, `displayMonth`,
        // filters, options and types survive a reset.
        startDate = CalendarDate.empty();
        endDate = CalendarDate.empty();
        sourceKey = null;
        productId = null;
        return this;
    }

    /**
     * 기간이 이미 선택된 경우
     * -> 그 내용 초기화
     * @return this
     */
    public CalendarSelectModel resetIfComplete() {
        // Only a finished range is cleared, so a half-picked range with just a start date is kept.
        if(isRangeComplete()) {
            reset();
        }

        return this;
    }

    public TravelDateSearchType getSearchType() {
        return searchType;
    }

    public CalendarDate getEndDate() {
        return endDate;
    }

    public CalendarDate getMaxDate() {
        return maxDate;
    }

    public String getProductId() {
        return productId;
    }

    public CalendarDate getDefaultMonth() {
        // Opens on the month of the picked start date; with no start date, falls back to today's
        // month. Both results carry only year and month.
        if (hasStartDate()) {
            return CalendarDate.create(startDate.getYear(), startDate.getMonth());
        } else {
            return CalendarDate.create(today.getYear(), today.getMonth());
        }
    }

    public Map getFilters() {
        return filters;
    }

    public TravelProductType getProductType() {
        return productType;
    }

    public RentalCarCalendarType getRentalCarType() {
        return rentalCarType;
    }

    public int getMaxDays() {
        return maxDays;
    }

    public Map getOptions() {
        return options;
    }

    public CalendarDate getStartDate() {
        return startDate;
    }

    public CalendarDate getAnchorDate() {
        return anchorDate;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public List getItems() {
        return items;
    }

    public CalendarDate getToday() {
        return today;
    }

    public boolean hasStartDate() {
        // Dereferences `startDate` directly, so a null passed to `setStartDate` makes this throw
        // `NullPointerException` instead of returning false.
        return startDate.isNotEmpty();
    }

    public boolean isRangeComplete() {
        // True only when both ends are non-empty. `resetIfComplete` uses this so that the next tap
        // after a finished range begins a new one.
        return startDate.isNotEmpty() && endDate.isNotEmpty();
    }

    public boolean isFlag() {
        return flag;
    }

    public CalendarSelectModel setSearchType(TravelDateSearchType searchType) {
        this.searchType = searchType;
        return this;
    }

    public CalendarSelectModel setEndDate(CalendarDate endDate) {
        this.endDate = endDate;
        return this;
    }

    public CalendarSelectModel setMaxDate(CalendarDate maxDate) {
        this.maxDate = maxDate;
        return this;
    }

    public CalendarSelectModel setProductId(String productId) {
        this.productId = productId;
        return this;
    }
}
