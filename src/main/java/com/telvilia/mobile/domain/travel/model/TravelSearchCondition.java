/*
 * Serializable, mutable holder for a travel search's parameters: title, product type and detail
 * types, keyword, category ids, link code, date selection, guest counts, filters, map bounds,
 * search meta and a gateway-home flag. The private constructor leaves create() as the only way to
 * get one. Setters return the same instance for chaining and do no checks, so any field may be
 * null. The static helper createCalendarSelectSource builds a date selection for a product type,
 * with optional start and end dates parsed from strings and a twelve-month selectable window.
 */
package com.telvilia.mobile.domain.travel.model;

import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelMapBoundaryVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchMetaVO;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.io.Serializable;
import java.util.List;

public class TravelSearchCondition implements Serializable {

    private String title;
    private String productType;
    private List<String> productDetailTypes;
    private KeywordData keywordData;
    private String categoryId;
    private String displayCategoryCode;

    private String linkCode;
    private CalendarSelectSource calendarSelectSource;
    private AdultChildData adultChildData;
    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show up
     * here.
     */
    private List<TravelSearchFilter> filters;
    private TravelMapBoundaryVO mapBoundary;
    private TravelSearchMetaVO searchMeta;

    /**
     * Read through getGatewayHome rather than an is-prefixed getter, and false until set.
     */
    private boolean isGatewayHome;

    private TravelSearchCondition() {
    }

    public static TravelSearchCondition create() {
        return new TravelSearchCondition();
    }

    /**
     * Returns a new source each call, so callers never share one.
     */
    public static CalendarSelectSource createCalendarSelectSource(TravelProductType productType, String start, String end) {
        CalendarSelectSource calendarSelectSource = CalendarSelectSource.create();
        calendarSelectSource.setProductType(productType);

        // If either string is empty, neither date is set and both keep the empty CalendarDate
        // defaults. Example: start filled but end empty gives no dates at all, not a half range.
        // Nothing here checks that start comes before end.
        if (!StringUtil.isAnyEmpty(start, end)) {
            calendarSelectSource.setStart(CalendarDate.create(CalendarUtil.parseCalendar(start)));
            calendarSelectSource.setEnd(CalendarDate.create(CalendarUtil.parseCalendar(end)));
        }

        // Besides storing 12, setPeriodOfMonth recomputes the selectable range from today to the
        // last day of the twelfth month, counting the current one. Example: on 15 March the window
        // runs to the last day of February next year.
        calendarSelectSource.setPeriodOfMonth(12);
        return calendarSelectSource;
    }

    public AdultChildData getAdultChildData() {
        return adultChildData;
    }

    public CalendarSelectSource getCalendarSelectSource() {
        return calendarSelectSource;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDisplayCategoryCode() {
        return displayCategoryCode;
    }

    public List<TravelSearchFilter> getFilters() {
        return filters;
    }

    public boolean getGatewayHome() {
        return isGatewayHome;
    }

    public KeywordData getKeywordData() {
        return keywordData;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public TravelMapBoundaryVO getMapBoundary() {
        return mapBoundary;
    }

    public List<String> getProductDetailTypes() {
        return productDetailTypes;
    }

    public String getProductType() {
        return productType;
    }

    public TravelSearchMetaVO getSearchMeta() {
        return searchMeta;
    }

    public String getTitle() {
        return title;
    }

    public TravelSearchCondition setAdultChildData(AdultChildData adultChildData) {
        this.adultChildData = adultChildData;
        return this;
    }

    public TravelSearchCondition setCalendarSelectSource(CalendarSelectSource calendarSelectSource) {
        this.calendarSelectSource = calendarSelectSource;
        return this;
    }

    public TravelSearchCondition setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public TravelSearchCondition setDisplayCategoryCode(String displayCategoryCode) {
        this.displayCategoryCode = displayCategoryCode;
        return this;
    }

    public TravelSearchCondition setFilters(List<TravelSearchFilter> filters) {
        this.filters = filters;
        return this;
    }

    /**
     * Returns this like the other setters; the field keeps its is prefix while the accessors drop
     * it.
     */
    public TravelSearchCondition setGatewayHome(boolean gatewayHome) {
        isGatewayHome = gatewayHome;
        return this;
    }

    public TravelSearchCondition setKeywordData(KeywordData keywordData) {
        this.keywordData = keywordData;
        return this;
    }

    public TravelSearchCondition setLinkCode(String linkCode) {
        this.linkCode = linkCode;
        return this;
    }

    public TravelSearchCondition setMapBoundary(TravelMapBoundaryVO mapBoundary) {
        this.mapBoundary = mapBoundary;
        return this;
    }

    public TravelSearchCondition setProductDetailTypes(List<String> productDetailTypes) {
        this.productDetailTypes = productDetailTypes;
        return this;
    }

    public TravelSearchCondition setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public TravelSearchCondition setSearchMeta(TravelSearchMetaVO searchMeta) {
        this.searchMeta = searchMeta;
        return this;
    }

    public TravelSearchCondition setTitle(String title) {
        this.title = title;
        return this;
    }
}
