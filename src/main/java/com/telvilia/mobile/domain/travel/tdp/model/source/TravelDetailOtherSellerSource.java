/*
 * Holds a title, a calendar selection source, product, vendor and category identifiers, a request
 * URL, search filters and log data as a Source. The private constructor fills the calendar source
 * through CalendarSelectSource.create(), a filter list from ListUtil and a new log info. Every
 * string starts as "", so a fresh instance from create() has no null fields. Each setter returns
 * the same instance for chaining and stores its argument by reference, which may replace those
 * defaults with null.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelDetailOtherSellerSource extends Source{
    /**
     * Empty by default, so getTitle returns "" until setTitle is given another value.
     */
    private String title = "";

    /**
     * Built by CalendarSelectSource.create() in the constructor; setCalendarSelectSource swaps in
     * the caller's object.
     */
    private CalendarSelectSource calendarSelectSource;
    /**
     * All six strings start empty rather than null.
     */
    private String productId = "", productType = "",
            vendorItemPackageId = "", vendorItemId = "",
            displayCategoryCode = "", requestUrl = "" ;

    private List<SearchFilterVO> searchFilters;

    private TravelLogDataInfo logDataInfo;

    /**
     * Creates the default collaborators up front, so getters return non-null values on a fresh
     * instance.
     */
    private TravelDetailOtherSellerSource() {
        calendarSelectSource = CalendarSelectSource.create();
        searchFilters = ListUtil.newArrayList();
        logDataInfo = new TravelLogDataInfo();
    }

    public static TravelDetailOtherSellerSource create() {
        return new TravelDetailOtherSellerSource();
    }

    public CalendarSelectSource getCalendarSelectSource() {
        return calendarSelectSource;
    }

    public String getDisplayCategoryCode() {
        return displayCategoryCode;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public List<SearchFilterVO> getSearchFilters() {
        return searchFilters;
    }

    public String getTitle() {
        return title;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    /**
     * Replaces the calendar source made in the constructor; the earlier object is no longer held
     * here.
     */
    public TravelDetailOtherSellerSource setCalendarSelectSource(CalendarSelectSource calendarSelectSource) {
        this.calendarSelectSource = calendarSelectSource;
        return this;
    }

    public TravelDetailOtherSellerSource setDisplayCategoryCode(String displayCategoryCode) {
        this.displayCategoryCode = displayCategoryCode;
        return this;
    }

    public TravelDetailOtherSellerSource setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public TravelDetailOtherSellerSource setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public TravelDetailOtherSellerSource setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public TravelDetailOtherSellerSource setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    /**
     * Stores the caller's list itself, so changes made to it afterwards show through
     * getSearchFilters.
     */
    public TravelDetailOtherSellerSource setSearchFilters(List<SearchFilterVO> searchFilters) {
        this.searchFilters = searchFilters;
        return this;
    }

    public TravelDetailOtherSellerSource setTitle(String title) {
        this.title = title;
        return this;
    }

    public TravelDetailOtherSellerSource setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
        return this;
    }

    public TravelDetailOtherSellerSource setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }
}
