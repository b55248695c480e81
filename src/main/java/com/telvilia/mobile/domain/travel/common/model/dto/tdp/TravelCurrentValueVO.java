/*
 * Mutable holder for a travel search's current values: a date and time range, two period counts,
 * adult and child counts, and child ages. Each setter stores its argument and returns this, so
 * calls can be chained. The getters hand back the stored values. getChildrenAgesString builds a
 * comma-delimited form of the ages on each call instead of caching it.
 */
package com.telvilia.mobile.domain.travel.common.model.dto.tdp;

import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.io.Serializable;
import java.util.List;

public class TravelCurrentValueVO implements VO, Serializable {
    /**
     * String fields start as empty strings and the ints at zero, so a fresh instance returns no
     * nulls until a setter is given null.
     */
    private String startDate = "";
    private String endDate = "";
    private String startTime = "";
    private String endTime = "";

    private int calendarPeriod;
    private int searchablePeriod;
    /**
     * Head counts are kept as strings rather than numbers, so nothing here parses them or checks
     * their range.
     */
    private String numberOfAdults = "";
    private String numberOfChildren = "";
    private List<String> childrenAges = ListUtil.newArrayList();

    public int getCalendarPeriod() {
        return calendarPeriod;
    }

    public List<String> getChildrenAges() {
        return childrenAges;
    }

    /**
     * Rebuilt from the current list on every call, so it always matches the latest
     * setChildrenAges.
     */
    public String getChildrenAgesString() {
        return DelimiterUtil.joinCollectionWith(childrenAges, ",");
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNumberOfAdults() {
        return numberOfAdults;
    }

    public String getNumberOfChildren() {
        return numberOfChildren;
    }

    public int getSearchablePeriod() {
        return searchablePeriod;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public TravelCurrentValueVO setCalendarPeriod(final int calendarPeriod) {
        this.calendarPeriod = calendarPeriod;
        return this;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getChildrenAges.
     */
    public TravelCurrentValueVO setChildrenAges(final List<String> childrenAges) {
        this.childrenAges = childrenAges;
        return this;
    }

    public TravelCurrentValueVO setEndDate(final String endDate) {
        this.endDate = endDate;
        return this;
    }

    public TravelCurrentValueVO setEndTime(final String endTime) {
        this.endTime = endTime;
        return this;
    }

    public TravelCurrentValueVO setNumberOfAdults(final String numberOfAdults) {
        this.numberOfAdults = numberOfAdults;
        return this;
    }

    public TravelCurrentValueVO setNumberOfChildren(final String numberOfChildren) {
        this.numberOfChildren = numberOfChildren;
        return this;
    }

    public TravelCurrentValueVO setSearchablePeriod(final int searchablePeriod) {
        this.searchablePeriod = searchablePeriod;
        return this;
    }

    public TravelCurrentValueVO setStartDate(final String startDate) {
        this.startDate = startDate;
        return this;
    }

    public TravelCurrentValueVO setStartTime(final String startTime) {
        this.startTime = startTime;
        return this;
    }
}
