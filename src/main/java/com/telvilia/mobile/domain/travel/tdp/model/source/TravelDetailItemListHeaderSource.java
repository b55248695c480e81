/*
 * Holds check-in and check-out dates and times, guest counts, children's ages and a sticky bar
 * type as a Source. It is created only through create() and filled by chained setters that return
 * the same instance. Every field starts null and is stored exactly as given, with no parsing or
 * checks.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import com.telvilia.mobile.domain.travel.TravelTdpStickyBarType;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;

import java.util.List;

public class TravelDetailItemListHeaderSource extends Source {
    /**
     * Guest counts are strings, not numbers, so numberOfChildren and the size of childrenAges are
     * not tied together in this class.
     */
    private String checkInDate, checkOutDate, checkInTime, checkOutTime,
            numberOfAdults, numberOfChildren;
    /**
     * Holds the caller's list; null until setChildrenAges runs.
     */
    private List<String> childrenAges;
    /**
     * Null until setStickyBarType runs; no default type is chosen.
     */
    private TravelTdpStickyBarType stickyBarType;

    /**
     * Private so create() is the only entry point.
     */
    private TravelDetailItemListHeaderSource() {
    }

    public static TravelDetailItemListHeaderSource create() {
        return new TravelDetailItemListHeaderSource();
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public List<String> getChildrenAges() {
        return childrenAges;
    }

    public String getNumberOfAdults() {
        return numberOfAdults;
    }

    public String getNumberOfChildren() {
        return numberOfChildren;
    }

    public TravelTdpStickyBarType getStickyBarType() {
        return stickyBarType;
    }

    public TravelDetailItemListHeaderSource setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
        return this;
    }

    public TravelDetailItemListHeaderSource setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
        return this;
    }

    public TravelDetailItemListHeaderSource setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
        return this;
    }

    public TravelDetailItemListHeaderSource setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
        return this;
    }

    /**
     * Keeps the given list itself, so later edits by the caller show through getChildrenAges.
     */
    public TravelDetailItemListHeaderSource setChildrenAges(List<String> childrenAges) {
        this.childrenAges = childrenAges;
        return this;
    }

    public TravelDetailItemListHeaderSource setNumberOfAdults(String numberOfAdults) {
        this.numberOfAdults = numberOfAdults;
        return this;
    }

    public TravelDetailItemListHeaderSource setNumberOfChildren(String numberOfChildren) {
        this.numberOfChildren = numberOfChildren;
        return this;
    }

    public TravelDetailItemListHeaderSource setStickyBarType(TravelTdpStickyBarType stickyBarType) {
        this.stickyBarType = stickyBarType;
        return this;
    }
}
