/*
 * Holds the mutable state of a travel list screen: search inputs such as product type, keyword,
 * category, link code, dates, guests, map boundary and filters, alongside loaded output such as
 * results, items, contents, pagination, messages and log data. Most fields get a non-null default
 * from their initializer or the constructor, so a fresh instance can be read before anything is
 * loaded. Setters store the given reference, and most return the instance so calls can be chained.
 * Getters hand back the stored objects, so a caller that mutates a returned list or value object
 * is changing this model. Page 0 counts as the first page.
 */
package com.telvilia.mobile.domain.travel.tlp.model;

import com.telvilia.mobile.domain.travel.TravelEntitySearchType;
import com.telvilia.mobile.domain.travel.TravelEntityViewType;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelMapBoundaryVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchMetaVO;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelProductDetailType;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelCategoryLinkGroupVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListNoResultMessageVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelPaginationVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelSearchTypeVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelTsrpHeaderImageVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelListContentsModel {
    /**
     * Starts null, like categoryLinkGroup, headerImage and selected; no default is built for these
     * four.
     */
    private TravelSearchFilter searchFilter;
    /**
     * A new instance starts at 0, which isFirstPage treats as the first page.
     */
    private int page;
    private boolean filtering;
    private TravelCategoryLinkGroupVO categoryLinkGroup;
    private TravelTsrpHeaderImageVO headerImage;
    /**
     * Boxed, so it holds three states: null until setSelected is called, then true or false.
     * Unboxing getSelected() into a boolean while it is still null throws NullPointerException.
     */
    private Boolean selected;

    private String title = "";
    private TravelProductType productType = TravelProductType.ACCOMMODATION;
    /**
     * Filled from TravelProductDetailType.asProductDetailTypes() at construction, while
     * productDetailTypes below starts empty; the two lists are separate fields.
     */
    private List detailTypeOptions = TravelProductDetailType.asProductDetailTypes();
    private TravelSearchMetaVO searchMeta = new TravelSearchMetaVO();
    private KeywordData keywordData = KeywordData.create("");
    private String categoryId = "";
    private String linkCode = "";
    private TravelPaginationVO pagination = new TravelPaginationVO();

    /**
     * Starts empty; if it is later set to null, getProductDetailTypes puts a new empty list in its
     * place.
     */
    private List productDetailTypes = ListUtil.newArrayList();
    /**
     * Default date range with the start built by setDayAfter(1) and the end by setDayAfter(2). The
     * initializer runs per instance, so each model gets its own CalendarDate objects rather than a
     * shared default.
     */
    private CalendarSelectSource calendarSelect = CalendarSelectSource.create()
            .setStart(CalendarDate.create().setDayAfter(1))
            .setEnd(CalendarDate.create().setDayAfter(2));
    private AdultChildData adultChild = AdultChildData.create();
    private TravelMapBoundaryVO mapBoundary = new TravelMapBoundaryVO();
    private List filters = ListUtil.newArrayList();
    private List results = ListUtil.newArrayList();
    private TravelSearchTypeVO searchType;
    private String message;
    private TravelListNoResultMessageVO noResultMessage;
    private AvailabilityStatusData availabilityStatus;

    private TravelLogDataInfo logDataInfo;

    private String sortOrder;
    private List contentsList;
    private List items;

    /**
     * Fills the fields that have no initializer: DEFAULT search in LIST view, empty strings for
     * message and sortOrder, and new objects or lists for the rest. Field initializers above have
     * already run when this body starts.
     */
    public TravelListContentsModel() {
        searchType = new TravelSearchTypeVO();
        searchType.setEntitySearchType(TravelEntitySearchType.DEFAULT);
        searchType.setEntityViewType(TravelEntityViewType.LIST);
        this.message = "";
        this.noResultMessage = new TravelListNoResultMessageVO();
        this.availabilityStatus = AvailabilityStatusData.empty();
        this.logDataInfo = new TravelLogDataInfo();
        this.sortOrder = "";
        this.contentsList = ListUtil.newArrayList();
        this.items = ListUtil.newArrayList();
    }

    /**
     * Compares against 0 only, so a negative value passed to setPage counts as not first.
     */
    public boolean isFirstPage() {
        return page == 0;
    }

    public Boolean getSelected() {
        return selected;
    }

    public boolean isFiltering() {
        return filtering;
    }

    /**
     * None of the setters checks for null, so passing null here stores null and getAdultChild then
     * returns it; the same holds for every other setter in this class.
     */
    public TravelListContentsModel setAdultChild(AdultChildData adultChild) {
        this.adultChild = adultChild;
        return this;
    }

    public TravelListContentsModel setCalendarSelect(CalendarSelectSource calendarSelect) {
        this.calendarSelect = calendarSelect;
        return this;
    }

    public TravelListContentsModel setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public TravelListContentsModel setCategoryLinkGroup(TravelCategoryLinkGroupVO categoryLinkGroup) {
        this.categoryLinkGroup = categoryLinkGroup;
        return this;
    }

    public TravelListContentsModel setContentsList(List contentsList) {
        this.contentsList = contentsList;
        return this;
    }

    public TravelListContentsModel setProductDetailTypes(List productDetailTypes) {
        this.productDetailTypes = productDetailTypes;
        return this;
    }

    public TravelListContentsModel setFilters(List filters) {
        this.filters = filters;
        return this;
    }

    /**
     * Returns void rather than this, as do setLogDataInfo and setAvailabilityStatus, so these
     * three cannot appear inside a setter chain.
     */
    public void setResults(List results) {
        this.results = results;
    }

    public TravelListContentsModel setKeywordData(KeywordData keywordData) {
        this.keywordData = keywordData;
        return this;
    }

    public TravelListContentsModel setLinkCode(String linkCode) {
        this.linkCode = linkCode;
        return this;
    }

    public void setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
    }

    public TravelListContentsModel setMapBoundary(TravelMapBoundaryVO mapBoundary) {
        this.mapBoundary = mapBoundary;
        return this;
    }

    public TravelListContentsModel setSelected(Boolean selected) {
        this.selected = selected;
        return this;
    }

    /**
     * Stored as given with no range check; resetPage is the shorthand for going back to page 0.
     */
    public TravelListContentsModel setPage(int page) {
        this.page = page;
        return this;
    }

    public TravelListContentsModel setNoResultMessage(TravelListNoResultMessageVO noResultMessage) {
        this.noResultMessage = noResultMessage;
        return this;
    }

    public TravelListContentsModel setPagination(TravelPaginationVO pagination) {
        this.pagination = pagination;
        return this;
    }

    public TravelListContentsModel setDetailTypeOptions(List detailTypeOptions) {
        this.detailTypeOptions = detailTypeOptions;
        return this;
    }

    public TravelListContentsModel setProductType(TravelProductType productType) {
        this.productType = productType;
        return this;
    }

    public TravelListContentsModel setSearchFilter(TravelSearchFilter searchFilter) {
        this.searchFilter = searchFilter;
        return this;
    }

    /**
     * Only stores the flag; isFiltering reads it back, and nothing else in this class changes it.
     */
    public TravelListContentsModel setFiltering(boolean filtering) {
        this.filtering = filtering;
        return this;
    }

    public TravelListContentsModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public TravelListContentsModel setSearchMeta(TravelSearchMetaVO searchMeta) {
        this.searchMeta = searchMeta;
        return this;
    }

    public TravelListContentsModel setSearchType(TravelSearchTypeVO searchType) {
        this.searchType = searchType;
        return this;
    }

    public AdultChildData getAdultChild() {
        return adultChild;
    }

    public TravelListContentsModel setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public CalendarSelectSource getCalendarSelect() {
        return calendarSelect;
    }

    public void setAvailabilityStatus(AvailabilityStatusData availabilityStatus) {
        this.availabilityStatus = availabilityStatus;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public TravelListContentsModel setItems(List items) {
        this.items = items;
        return this;
    }

    public TravelCategoryLinkGroupVO getCategoryLinkGroup() {
        return categoryLinkGroup;
    }

    public TravelListContentsModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public List getContentsList() {
        return contentsList;
    }

    public TravelListContentsModel setHeaderImage(TravelTsrpHeaderImageVO headerImage) {
        this.headerImage = headerImage;
        return this;
    }

    /**
     * The only getter in this class that repairs a null: it stores a new empty ArrayList in the
     * field and returns it. Later calls return that same list, so items added to it are kept.
     */
    public List getProductDetailTypes() {
        if (productDetailTypes == null) {
            productDetailTypes = new ArrayList();
        }
        return productDetailTypes;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries changes the filters held
     * here; getResults, getItems and getContentsList behave the same way.
     */
    public List getFilters() {
        return filters;
    }

    public List getResults() {
        return results;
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

    public int getPage() {
        return page;
    }

    public TravelListNoResultMessageVO getNoResultMessage() {
        return noResultMessage;
    }

    public TravelPaginationVO getPagination() {
        return pagination;
    }

    public List getDetailTypeOptions() {
        return detailTypeOptions;
    }

    public TravelProductType getProductType() {
        return productType;
    }

    public TravelSearchFilter getSearchFilter() {
        return searchFilter;
    }

    public TravelSearchMetaVO getSearchMeta() {
        return searchMeta;
    }

    public TravelSearchTypeVO getSearchType() {
        return searchType;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public AvailabilityStatusData getAvailabilityStatus() {
        return availabilityStatus;
    }

    public List getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public TravelTsrpHeaderImageVO getHeaderImage() {
        return headerImage;
    }

    /**
     * Same effect as setPage(0); results, items and pagination are left as they are.
     */
    public TravelListContentsModel resetPage() {
        page = 0;
        return this;
    }
}
