/*
 * Holds the state of the map view of a travel list. Instances are created only by fromIntentData,
 * which copies the search condition from TravelListMapIntentData over a set of defaults. Most
 * condition values replace a default only when present; the map boundary, log data and
 * availability status are copied even when null. The search type starts as map-boundary search in
 * map view. fromIntentData then sets the caller's search type, points the search type at the
 * model's boundary, and copies the region id and poi id from the keyword data. Setters and getters
 * pass references through without copying.
 */
package com.telvilia.mobile.domain.travel.tlp.model;

import com.telvilia.mobile.domain.travel.TravelEntitySearchType;
import com.telvilia.mobile.domain.travel.TravelEntityViewType;
import com.telvilia.mobile.domain.travel.TravelListUpdateCondition;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelMapBoundaryVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchMetaVO;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelProductDetailType;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerDataInfo;
import com.telvilia.mobile.domain.travel.map.source.TravelListMapIntentData;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelPaginationVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelSearchTypeVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelListMapContentsModel {
    private TravelProductType productType = TravelProductType.ACCOMMODATION;
    /**
     * Starts with the list from TravelProductDetailType.asProductDetailTypes(), whereas
     * TravelListContentsModel starts its productDetailTypes empty.
     */
    private List productDetailTypes = TravelProductDetailType.asProductDetailTypes();
    private TravelSearchMetaVO searchMeta = new TravelSearchMetaVO();
    private KeywordData keywordData = KeywordData.create("");
    private String categoryId = "";
    private String linkCode = "";
    private TravelPaginationVO pagination = new TravelPaginationVO();

    /**
     * Starts empty; getMapResults swaps a null value for a new empty list.
     */
    private List mapResults = ListUtil.newArrayList();
    private CalendarSelectSource calendarSelect = CalendarSelectSource.create()
            .setStart(CalendarDate.create().setDayAfter(1))
            .setEnd(CalendarDate.create().setDayAfter(2));
    private AdultChildData adultChild = AdultChildData.create();
    private MapMarkerDataInfo markerData = new MapMarkerDataInfo();
    private List filters = ListUtil.newArrayList();
    private TravelSearchTypeVO searchType;
    /**
     * Set in the constructor, but fromIntentData can replace it with null when the condition
     * carries no boundary.
     */
    private TravelMapBoundaryVO mapBoundary;
    /**
     * Created once in the constructor with no setter, so the same object lasts as long as the
     * model.
     */
    private TravelListUpdateCondition updateCondition;
    private AvailabilityStatusData availabilityStatus;
    private TravelLogDataInfo logDataInfo;
    private int page;
    private boolean filtering;

    /**
     * Private, so fromIntentData is the only way to build an instance. Sets the defaults not given
     * by initializers: MAP_BOUNDARY search in MAP view, a fresh boundary and a new update
     * condition.
     */
    private TravelListMapContentsModel() {
        searchType = new TravelSearchTypeVO();
        searchType.setEntitySearchType(TravelEntitySearchType.MAP_BOUNDARY);
        searchType.setEntityViewType(TravelEntityViewType.MAP);
        mapBoundary = new TravelMapBoundaryVO();
        updateCondition = TravelListUpdateCondition.create();
    }

    /**
     * With null data the defaults are returned untouched. With data but no search condition, only
     * log data and availability status are copied, and the search type keeps MAP_BOUNDARY instead
     * of type. Example: a condition with an empty productType string and an empty filter list
     * keeps ACCOMMODATION and the default empty filters.
     */
    public static TravelListMapContentsModel fromIntentData(TravelListMapIntentData data, TravelEntitySearchType type) {
        TravelListMapContentsModel model = new TravelListMapContentsModel();
        if (data != null) {

            if (data.getTravelSearchCondition() != null) {
                TravelSearchCondition travelSearchCondition = data.getTravelSearchCondition();
                // Looked up from its string form only when non-empty; whatever findType returns
                // for that string is stored.
                if (StringUtil.isNotEmpty(travelSearchCondition.getProductType())) {
                    model.setProductType(TravelProductType.findType(travelSearchCondition.getProductType()));
                }
                // An empty list counts as absent here, so the defaults from asProductDetailTypes
                // stay.
                if (CollectionUtil.isNotEmpty(travelSearchCondition.getProductDetailTypes())) {
                    model.setProductDetailTypes(travelSearchCondition.getProductDetailTypes());
                }
                if (travelSearchCondition.getAdultChildData() != null) {
                    model.setAdultChild(travelSearchCondition.getAdultChildData());
                }
                if (travelSearchCondition.getCalendarSelectSource() != null) {
                    model.setCalendarSelect(travelSearchCondition.getCalendarSelectSource());
                }
                // Only null is skipped, so an empty category id or link code still replaces the
                // default.
                if (travelSearchCondition.getCategoryId() != null) {
                    model.setCategoryId(travelSearchCondition.getCategoryId());
                }
                if (travelSearchCondition.getLinkCode() != null) {
                    model.setLinkCode(travelSearchCondition.getLinkCode());
                }

                // The chained setCategoryId copies the condition's category id a second time. So
                // when keyword data is present and the category id is null, the category id ends
                // up null instead of the default empty string.
                if (travelSearchCondition.getKeywordData() != null) {
                    model.setKeywordData(travelSearchCondition.getKeywordData() != null ? travelSearchCondition.getKeywordData() : KeywordData.create(""))
                            .setCategoryId(travelSearchCondition.getCategoryId());
                }

                // Same empty-as-absent rule as the detail types, keeping the default empty list.
                if (CollectionUtil.isNotEmpty(travelSearchCondition.getFilters())) {
                    model.setFilters(travelSearchCondition.getFilters());
                }
                // Copied with no null check. The search type then holds the same boundary
                // reference, so changes made to that object show through both getMapBoundary and
                // the search type.
                model.setMapBoundary(travelSearchCondition.getMapBoundary());
                model.getSearchType().setMapBoundary(model.getMapBoundary());
                // Replaces the MAP_BOUNDARY default with the caller's type; runs only when a
                // search condition exists.
                model.getSearchType().setEntitySearchType(type);

                // Reads the keyword data as it stands after the copies above, which is the default
                // keyword data when the condition had none.
                if (model.getKeywordData() != null) {
                    model.getSearchType().setRegionId(model.getKeywordData().getRegionId());
                    model.getSearchType().setPoiId(model.getKeywordData().getPoiId());
                }
            }

            // Runs whether or not a search condition was present; null values are stored as they
            // come.
            model.setLogDataInfo(data.getLogDataInfo());
            model.setAvailabilityStatus(data.getStatusData());
        }
        return model;
    }

    public TravelListMapContentsModel setFilters(List filters) {
        this.filters = filters;
        return this;
    }

    public TravelListMapContentsModel setKeywordData(KeywordData keywordData) {
        this.keywordData = keywordData;
        return this;
    }

    public TravelListMapContentsModel setLinkCode(String linkCode) {
        this.linkCode = linkCode;
        return this;
    }

    public TravelListMapContentsModel setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public TravelListMapContentsModel setMapBoundary(TravelMapBoundaryVO mapBoundary) {
        this.mapBoundary = mapBoundary;
        return this;
    }

    public TravelListMapContentsModel setMarkerData(MapMarkerDataInfo markerData) {
        this.markerData = markerData;
        return this;
    }

    public TravelListMapContentsModel setPage(int page) {
        this.page = page;
        return this;
    }

    public TravelListMapContentsModel setPagination(TravelPaginationVO pagination) {
        this.pagination = pagination;
        return this;
    }

    public TravelListMapContentsModel setProductDetailTypes(List productDetailTypes) {
        this.productDetailTypes = productDetailTypes;
        return this;
    }

    public TravelListMapContentsModel setProductType(TravelProductType productType) {
        this.productType = productType;
        return this;
    }

    /**
     * The only setter here that returns void, so it cannot be chained.
     */
    public void setFiltering(boolean filtering) {
        this.filtering = filtering;
    }

    public TravelListMapContentsModel setSearchMeta(TravelSearchMetaVO searchMeta) {
        this.searchMeta = searchMeta;
        return this;
    }

    public TravelListMapContentsModel setSearchType(TravelSearchTypeVO searchType) {
        this.searchType = searchType;
        return this;
    }

    public TravelListMapContentsModel setAvailabilityStatus(AvailabilityStatusData availabilityStatus) {
        this.availabilityStatus = availabilityStatus;
        return this;
    }

    public AdultChildData getAdultChild() {
        return adultChild;
    }

    public CalendarSelectSource getCalendarSelect() {
        return calendarSelect;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Stores a new ArrayList when the field is null and returns it, so callers always get a
     * non-null list that later calls return again.
     */
    public List getMapResults() {
        if (mapResults == null) {
            mapResults = new ArrayList();
        }
        return mapResults;
    }

    public List getFilters() {
        return filters;
    }

    public KeywordData getKeywordData() {
        return keywordData;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public TravelMapBoundaryVO getMapBoundary() {
        return mapBoundary;
    }

    public MapMarkerDataInfo getMarkerData() {
        return markerData;
    }

    public int getPage() {
        return page;
    }

    public TravelPaginationVO getPagination() {
        return pagination;
    }

    public List getProductDetailTypes() {
        return productDetailTypes;
    }

    public TravelProductType getProductType() {
        return productType;
    }

    public TravelSearchMetaVO getSearchMeta() {
        return searchMeta;
    }

    public TravelSearchTypeVO getSearchType() {
        return searchType;
    }

    public AvailabilityStatusData getAvailabilityStatus() {
        return availabilityStatus;
    }

    /**
     * Returns the object made in the constructor; there is no setter to swap it.
     */
    public TravelListUpdateCondition getUpdateCondition() {
        return updateCondition;
    }

    /**
     * Sets page back to 0 and returns this; pagination, results and marker data stay as they are.
     */
    public TravelListMapContentsModel resetPage() {
        page = 0;
        return this;
    }

    public boolean isFirstPage() {
        return page == 0;
    }

    public boolean isFiltering() {
        return filtering;
    }

    public TravelListMapContentsModel setAdultChild(AdultChildData adultChild) {
        this.adultChild = adultChild;
        return this;
    }

    public TravelListMapContentsModel setCalendarSelect(CalendarSelectSource calendarSelect) {
        this.calendarSelect = calendarSelect;
        return this;
    }

    public TravelListMapContentsModel setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public TravelListMapContentsModel setMapResults(List mapResults) {
        this.mapResults = mapResults;
        return this;
    }

}
