/*
 * Collects a room list together with its context: a calendar date, a cashback summary, the current
 * value, a days string, search filters, a representative price, an on-sale flag and no-results
 * text. Each field is set and read on its own, and nothing here derives one from another. For
 * example, rooms and noResultsFounds can both be set at once.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueAccommodationVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelDetailItemListAccommodationVO implements VO, Serializable {
    private TravelCalendarDateVO calendarDate;
    private TravelWowCashBackSummaryVO cashBackSummary;
    private TravelCurrentValueAccommodationVO currentValue;
    /**
     * Kept as a String; no parsing or range check happens here.
     */
    private String days;

    /**
     * Null until set. An empty list and null are distinct values here.
     */
    private List<TravelTextAttributeListVO> noResultsFounds;
    /**
     * A primitive, so it reads false until setOnSale(true) is called. It does not depend on
     * representativePrice.
     */
    private boolean onSale;
    private PriceAccommodationVO representativePrice;
    /**
     * RoomVO entries are held by reference, so changes to a room obtained from getRooms() are seen
     * by every holder of this list.
     */
    private List<RoomVO> rooms;
    private List<SearchFilterVO> searchFilters;

    public TravelCalendarDateVO getCalendarDate() {
        return calendarDate;
    }

    public TravelWowCashBackSummaryVO getCashBackSummary() {
        return cashBackSummary;
    }

    public TravelCurrentValueAccommodationVO getCurrentValue() {
        return currentValue;
    }

    public String getDays() {
        return days;
    }

    public List<TravelTextAttributeListVO> getNoResultsFounds() {
        return noResultsFounds;
    }

    public PriceAccommodationVO getRepresentativePrice() {
        return representativePrice;
    }

    public List<RoomVO> getRooms() {
        return rooms;
    }

    public List<SearchFilterVO> getSearchFilters() {
        return searchFilters;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setCalendarDate(TravelCalendarDateVO calendarDate) {
        this.calendarDate = calendarDate;
    }

    public void setCashBackSummary(TravelWowCashBackSummaryVO cashBackSummary) {
        this.cashBackSummary = cashBackSummary;
    }

    public void setCurrentValue(TravelCurrentValueAccommodationVO currentValue) {
        this.currentValue = currentValue;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setNoResultsFounds(List<TravelTextAttributeListVO> noResultsFounds) {
        this.noResultsFounds = noResultsFounds;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public void setRepresentativePrice(PriceAccommodationVO representativePrice) {
        this.representativePrice = representativePrice;
    }

    public void setRooms(List<RoomVO> rooms) {
        this.rooms = rooms;
    }

    public void setSearchFilters(List<SearchFilterVO> searchFilters) {
        this.searchFilters = searchFilters;
    }
}
