/*
 * Holds the data shared across a travel item page: a representative price and vendor item id, sale
 * status, option depth, sticky bar type, calendar date, closed-sale and no-results messages,
 * search filters and a cash-back summary. It is a plain mutable bean. Each setter stores its
 * argument as given, and the matching getter returns it unchanged, with no validation or copying.
 * Until set, object fields are null, onSale is false and optionDepth is 0. Because the class is
 * Serializable, any non-null field value must also be serializable at runtime, or Java
 * serialization of the page object fails.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.TravelTdpStickyBarType;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelItemListPageCommonVO implements VO, Serializable {

    /**
     * Read and written only through its getter and setter; nothing here derives it from the
     * per-option prices.
     */
    private PriceVO representativePrice;
    private TravelCurrentValueVO currentValue;

    /**
     * Nested list: the outer list holds groups, and each inner list is a sequence of text
     * attributes; either level may be null or empty, since nothing here checks.
     */
    private List<List<TravelTextAttributeVO>> unitPriceDescriptions;//액티비티 정상가 단가

    /**
     * Defaults to false, so a freshly built instance reads as not on sale until setOnSale(true) is
     * called.
     */
    private boolean onSale;

    //공통부
    private TravelDetailMessageLinkVO closedSaleLink;//판매기간 아님

    /**
     * Stays 0 until set; no range is enforced, so negative values are stored as given.
     */
    private int optionDepth; //옵션 뎁스
    private TravelTdpStickyBarType stickyBarType;
    private String representativeVendorItemId;

    /**
     * Paired with calendarDate; the two are set independently, so one can be present without the
     * other.
     */
    private TravelDetailMessageLinkVO noResultsFounds;// 해당 날짜에 상품이 없음(캘린더)
    private TravelCalendarDateVO calendarDate;   //예약날짜정보(캘린더)

    private List<SearchFilterVO> searchFilters;

    private TravelWowCashBackSummaryVO cashBackSummary;


    public TravelCalendarDateVO getCalendarDate() {
        return calendarDate;
    }

    public TravelWowCashBackSummaryVO getCashBackSummary() {
        return cashBackSummary;
    }

    public TravelDetailMessageLinkVO getClosedSaleLink() {
        return closedSaleLink;
    }

    public TravelCurrentValueVO getCurrentValue() {
        return currentValue;
    }

    public TravelDetailMessageLinkVO getNoResultsFounds() {
        return noResultsFounds;
    }

    public int getOptionDepth() {
        return optionDepth;
    }

    public PriceVO getRepresentativePrice() {
        return representativePrice;
    }

    public String getRepresentativeVendorItemId() {
        return representativeVendorItemId;
    }

    public List<SearchFilterVO> getSearchFilters() {
        return searchFilters;
    }

    public TravelTdpStickyBarType getStickyBarType() {
        return stickyBarType;
    }

    /**
     * Returns the stored nested list itself, so callers that modify it change this object's state.
     */
    public List<List<TravelTextAttributeVO>> getUnitPriceDescriptions() {
        return unitPriceDescriptions;
    }

    public boolean isOnSale() {
        return onSale;
    }




    public void setCalendarDate(final TravelCalendarDateVO calendarDate) {
        this.calendarDate = calendarDate;
    }

    public void setCashBackSummary(final TravelWowCashBackSummaryVO cashBackSummary) {
        this.cashBackSummary = cashBackSummary;
    }

    public void setClosedSaleLink(final TravelDetailMessageLinkVO closedSaleLink) {
        this.closedSaleLink = closedSaleLink;
    }

    public void setCurrentValue(final TravelCurrentValueVO currentValue) {
        this.currentValue = currentValue;
    }

    public void setNoResultsFounds(final TravelDetailMessageLinkVO noResultsFounds) {
        this.noResultsFounds = noResultsFounds;
    }

    public void setOnSale(final boolean onSale) {
        this.onSale = onSale;
    }

    public void setOptionDepth(final int optionDepth) {
        this.optionDepth = optionDepth;
    }

    public void setRepresentativePrice(final PriceVO representativePrice) {
        this.representativePrice = representativePrice;
    }

    public void setRepresentativeVendorItemId(final String representativeVendorItemId) {
        this.representativeVendorItemId = representativeVendorItemId;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through getSearchFilters.
     */
    public void setSearchFilters(final List<SearchFilterVO> searchFilters) {
        this.searchFilters = searchFilters;
    }

    public void setStickyBarType(final TravelTdpStickyBarType stickyBarType) {
        this.stickyBarType = stickyBarType;
    }

    public void setUnitPriceDescriptions(final List<List<TravelTextAttributeVO>> unitPriceDescriptions) {
        this.unitPriceDescriptions = unitPriceDescriptions;
    }
}
