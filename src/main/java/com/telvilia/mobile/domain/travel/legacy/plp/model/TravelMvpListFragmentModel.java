/*
 * Holds the mutable state of the travel product list screen as plain fields with getters and
 * setters: category and region labels, trip search parameters, the item list and its counts, sort
 * and filter choices, layout and view-toggle data, recent searches, and several load and paging
 * flags. No setter validates, copies or links fields to each other, so keeping items, itemCount
 * and totalCount consistent, and clearing the loading flags, is left to the code that writes them.
 * Lists are held by reference, so changes a caller makes after setting or getting one show up
 * here.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model;

import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.widget.LayoutListVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.domain.travel.legacy.plp.TravelMvpConstants;
import com.telvilia.mobile.foundation.util.NameValuePair;

import java.util.List;

public class TravelMvpListFragmentModel {
    /**
     * Null until setSubViewType is called; no default layout type is chosen here.
     */
    private SubViewType subViewType;

    /**
     * Null until setCategoryPool.
     */
    private CategoryPool categoryPool;

    /**
     * Display labels for the category and region, each null until set.
     */
    private String categoryName;

    private String regionName;

    /**
     * Trip search parameters, each stored exactly as given; the strings stay null and the two
     * counts stay 0 until set.
     */
    private String dateRange;
    private String destination;
    private String origin;
    private String checkoutDate;
    private int adultCount;
    private int childCount;
    private String promoCode;
    private String trackingId;
    private String referrer;

    /**
     * Null until setSearchQuery.
     */
    private String searchQuery;

    /**
     * The loaded list entries; null until setItems, and not tied to itemCount or totalCount by any
     * code here.
     */
    private List<ListItemEntity> items;

    /**
     * itemCount and totalCount are independent ints, both 0 until set; nothing here keeps
     * itemCount equal to the size of items.
     */
    private int itemCount;

    private int totalCount;

    /**
     * The sort choice is kept twice, as an option string and as a name-value pair; their setters
     * are separate and do not update each other.
     */
    private String sortOption;
    private NameValuePair sortParam;

    /**
     * False by default; setMultiSelect takes the new value under the parameter name isMultiSelect.
     */
    private boolean multiSelect;

    /**
     * A second list of entries held apart from items; setting one leaves the other untouched.
     */
    private List<ListItemEntity> pendingItems;

    /**
     * Null until setRecommendation.
     */
    private RecommendationVO recommendation;

    /**
     * The available filter groups and the chosen one are separate fields; setting a selection does
     * not check that it belongs to filterGroups.
     */
    private List<FilterGroupVO> filterGroups;

    private FilterGroupVO selectedFilterGroup;

    /**
     * 0 until set; getPageNumber returns it unchanged.
     */
    private int pageNumber;

    /**
     * A String field separate from the int pageNumber; it is what getScreenTitle returns and
     * setScreenTitle writes.
     */
    private String pageNumber2;

    /**
     * Starts as an empty string rather than null, so reads before any set need no null check;
     * setHeaderText can still store null.
     */
    private String headerText = "";

    /**
     * Layout entries and view toggles, each null until set.
     */
    private List<LayoutListVO> layoutList;

    private List<ViewToggleVO> viewToggles;

    /**
     * Null until setRecentSearches.
     */
    private List<String> recentSearches;

    /**
     * Null until setPlaceholder.
     */
    private DummyEntity placeholder;

    /**
     * False by default.
     */
    private boolean filterVisible;

    /**
     * Starts at 0 and changes only through setScrollPosition.
     */
    private int scrollPosition = 0;

    /**
     * Independent load flags: refreshing, loading and endReached start false, loadingMore is set
     * false explicitly, and pagingEnabled starts true, so paging reads as allowed until
     * setPagingEnabled(false) is called.
     */
    private boolean refreshing;
    private boolean loading;
    private boolean loadingMore = false;
    private boolean pagingEnabled = true;
    private boolean endReached;

    /**
     * Model and view status both start at INIT and move only through their own setters; they are
     * tracked separately, so one can be LOADED while the other is not.
     */
    private TravelMvpConstants.ModelLoadStatus modelLoadStatus = TravelMvpConstants.ModelLoadStatus.INIT;
    private TravelMvpConstants.ViewLoadStatus viewLoadStatus = TravelMvpConstants.ViewLoadStatus.INIT;

    /**
     * Null until setEmptyMode; the field has no default EmptyMode.
     */
    private TravelMvpConstants.EmptyMode emptyMode;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setEmptyMode(TravelMvpConstants.EmptyMode emptyMode) {
        this.emptyMode = emptyMode;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public String getSortOption() {
        return sortOption;
    }

    public void setSortOption(String sortOption) {
        this.sortOption = sortOption;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public TravelMvpConstants.ModelLoadStatus getModelLoadStatus() {
        return modelLoadStatus;
    }

    public void setModelLoadStatus(TravelMvpConstants.ModelLoadStatus modelLoadStatus) {
        this.modelLoadStatus = modelLoadStatus;
    }

    public TravelMvpConstants.ViewLoadStatus getViewLoadStatus() {
        return viewLoadStatus;
    }

    public void setViewLoadStatus(TravelMvpConstants.ViewLoadStatus viewLoadStatus) {
        this.viewLoadStatus = viewLoadStatus;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public CategoryPool getCategoryPool() {
        return categoryPool;
    }

    public void setCategoryPool(CategoryPool categoryPool) {
        this.categoryPool = categoryPool;
    }

    public FilterGroupVO getSelectedFilterGroup() {
        return selectedFilterGroup;
    }

    public void setSelectedFilterGroup(FilterGroupVO selectedFilterGroup) {
        this.selectedFilterGroup = selectedFilterGroup;
    }

    public boolean isFilterVisible() {
        return filterVisible;
    }

    public void setFilterVisible(boolean filterVisible) {
        this.filterVisible = filterVisible;
    }

    /**
     * Returns pageNumber2, not pageNumber.
     */
    public String getScreenTitle() {
        return pageNumber2;
    }

    public void setScreenTitle(String pageNumber2) {
        this.pageNumber2 = pageNumber2;
    }

    public List<FilterGroupVO> getFilterGroups() {
        return filterGroups;
    }

    public void setFilterGroups(List<FilterGroupVO> filterGroups) {
        this.filterGroups = filterGroups;
    }

    public DummyEntity getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(DummyEntity placeholder) {
        this.placeholder = placeholder;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public List<ListItemEntity> getItems() {
        return items;
    }

    /**
     * Stores the caller's list itself; later changes the caller makes to it are seen through
     * getItems.
     */
    public void setItems(List<ListItemEntity> items) {
        this.items = items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public List<LayoutListVO> getLayoutList() {
        return layoutList;
    }

    public void setLayoutList(List<LayoutListVO> layoutList) {
        this.layoutList = layoutList;
    }

    public List<ViewToggleVO> getViewToggles() {
        return viewToggles;
    }

    public void setViewToggles(List<ViewToggleVO> viewToggles) {
        this.viewToggles = viewToggles;
    }

    public SubViewType getSubViewType() {
        return subViewType;
    }

    public void setSubViewType(SubViewType subViewType) {
        this.subViewType = subViewType;
    }

    public List<String> getRecentSearches() {
        return recentSearches;
    }

    public void setRecentSearches(List<String> recentSearches) {
        this.recentSearches = recentSearches;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getCheckoutDate() {
        return checkoutDate;
    }

    public void setCheckoutDate(String checkoutDate) {
        this.checkoutDate = checkoutDate;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public NameValuePair getSortParam() {
        return sortParam;
    }

    public void setSortParam(NameValuePair sortParam) {
        this.sortParam = sortParam;
    }


    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean isMultiSelect) {
        multiSelect = isMultiSelect;
    }

    public List<ListItemEntity> getPendingItems() {
        return pendingItems;
    }

    public void setPendingItems(List<ListItemEntity> pendingItems) {
        this.pendingItems = pendingItems;
    }

    public RecommendationVO getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(RecommendationVO recommendation) {
        this.recommendation = recommendation;
    }

    public boolean isEndReached() {
        return endReached;
    }

    public void setEndReached(boolean endReached) {
        this.endReached = endReached;
    }

}
