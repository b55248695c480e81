/*
 * Holds one travel search as a mutable, Serializable value built through create() and chainable
 * setters that each return this. createCalendarSource is only a static helper: its result takes
 * effect once it is passed to setCalendarSource. The search text also steers
 * TravelListPageRemoteIntentBuilder, where non-empty text keeps the category link.
 */
package com.telvilia.mobile.domain.travel.common.model;

import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelMapBoundaryVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchMetaVO;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.io.Serializable;
import java.util.List;

public class TravelSearchCondition implements Serializable {
    private String destination;
    private String region;
    private List<String> regionCodes;
    private KeywordData keywordData;
    private String categoryId;
    private String searchText;
    private String searchType;

    private TravelSearchMetaVO searchMeta;
    private CalendarSelectSource calendarSource;
    private AdultChildData adultChildData;
    private TravelMapBoundaryVO mapBoundary;
    private List<TravelSearchFilter> filters;
    /**
     * Defaults to false until setMapSearch is called.
     */
    private boolean mapSearch;

    /**
     * Private so that instances come only from create().
     */
    private TravelSearchCondition() {
    }

    public static TravelSearchCondition create() {
        return new TravelSearchCondition();
    }

    /**
     * Builds a calendar source for a product type. The period is fixed at 12 whatever the input,
     * and the dates are set only when both strings are non-empty. For example, a start date with
     * an empty end date yields a source with the product type and the 12 but no start or end. Both
     * strings go to CalendarUtil.parseDate, so they must be in a format it accepts.
     */
    public static CalendarSelectSource createCalendarSource(TravelProductType productType, String startDate, String endDate) {
        CalendarSelectSource source = CalendarSelectSource.create();
        source.setProductType(productType);
        if (!StringUtil.isAnyEmpty(startDate, endDate)) {
            source.setStart(CalendarDate.create(CalendarUtil.parseDate(startDate)));
            source.setEnd(CalendarDate.create(CalendarUtil.parseDate(endDate)));
        }
        source.setPeriodOfMonth(12);
        return source;
    }

    public TravelSearchCondition setKeywordData(final KeywordData keywordData) {
        this.keywordData = keywordData;
        return this;
    }
    public TravelSearchCondition setSearchText(final String searchText) {
        this.searchText = searchText;
        return this;
    }
    public TravelSearchCondition setMapBoundary(final TravelMapBoundaryVO mapBoundary) {
        this.mapBoundary = mapBoundary;
        return this;
    }
    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list change this
     * condition. The same holds for setFilters.
     */
    public TravelSearchCondition setRegionCodes(final List<String> regionCodes) {
        this.regionCodes = regionCodes;
        return this;
    }
    public TravelSearchCondition setRegion(final String region) {
        this.region = region;
        return this;
    }
    public TravelSearchCondition setSearchMeta(final TravelSearchMetaVO searchMeta) {
        this.searchMeta = searchMeta;
        return this;
    }

    public TravelSearchCondition setDestination(final String destination) {
        this.destination = destination;
        return this;
    }

    public AdultChildData getAdultChildData() {
        return adultChildData;
    }

    public CalendarSelectSource getCalendarSource() {
        return calendarSource;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSearchType() {
        return searchType;
    }

    /**
     * Returns the stored list directly, or null if setFilters was never called. Callers who edit
     * the returned list change the condition.
     */
    public List<TravelSearchFilter> getFilters() {
        return filters;
    }

    public boolean isMapSearch() {
        return mapSearch;
    }

    public KeywordData getKeywordData() {
        return keywordData;
    }

    public String getSearchText() {
        return searchText;
    }

    public TravelMapBoundaryVO getMapBoundary() {
        return mapBoundary;
    }

    public List<String> getRegionCodes() {
        return regionCodes;
    }

    public String getRegion() {
        return region;
    }

    public TravelSearchMetaVO getSearchMeta() {
        return searchMeta;
    }

    public String getDestination() {
        return destination;
    }

    public TravelSearchCondition setAdultChildData(AdultChildData adultChildData) {
        this.adultChildData = adultChildData;
        return this;
    }

    /**
     * Accepts the result of createCalendarSource; until this is called, getCalendarSource returns
     * null.
     */
    public TravelSearchCondition setCalendarSource(CalendarSelectSource calendarSource) {
        this.calendarSource = calendarSource;
        return this;
    }

    public TravelSearchCondition setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public TravelSearchCondition setSearchType(String searchType) {
        this.searchType = searchType;
        return this;
    }

    public TravelSearchCondition setFilters(List<TravelSearchFilter> filters) {
        this.filters = filters;
        return this;
    }

    public TravelSearchCondition setMapSearch(boolean mapSearch) {
        this.mapSearch = mapSearch;
        return this;
    }
}
