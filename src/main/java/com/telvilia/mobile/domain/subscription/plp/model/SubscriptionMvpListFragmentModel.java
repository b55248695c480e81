/*
 * Mutable state holder for one product list fragment. It keeps the query inputs (keyword,
 * category, filter, sort, brand), the paging and loading flags, two separate load statuses, the
 * fetched item lists, layout and toggle data, and header values such as title, banner and tracking
 * code. Each method reads or writes exactly one field, so no method keeps related fields such as
 * items, cachedItems, itemCount and totalCount consistent; callers must update them together.
 * Lists are stored and returned as the same references, so changes made through a getter's result
 * alter the model.
 */
package com.telvilia.mobile.domain.subscription.plp.model;

import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.widget.LayoutListVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.domain.subscription.plp.SubscriptionMvpConstants;
import com.telvilia.mobile.foundation.util.NameValuePair;

import java.util.List;

public class SubscriptionMvpListFragmentModel {
    /**
     * keyword and searchText are separate fields: setKeyword does not touch searchText, and
     * setSearchText does not touch keyword.
     */
    private String keyword;
    /**
     * The category id is held as a String here, unlike the int id in the activity model.
     */
    private String categoryId;
    /**
     * Write-only in this class: setCategoryName stores it, but no getter reads it back.
     */
    private String categoryName;
    /**
     * Null until setEmptyMode is called and, like categoryName, it has no getter here.
     */
    private SubscriptionMvpConstants.EmptyMode emptyMode;

    private String categoryPath;

    /**
     * hasFilter is an independent flag; setting filterQuery or filterGroups does not update it.
     */
    private boolean hasFilter;
    private String filterQuery;

    private boolean searching;
    /**
     * Starts as an empty string rather than null, and it can only be set, not read, through this
     * class.
     */
    private String searchText = "";

    /**
     * autoLoad is the only flag that starts true; hasFilter, searching, loadingMore, hasMore and
     * refreshing all start false.
     */
    private boolean autoLoad = true;
    private boolean loadingMore = false;
    private String sortType;
    /**
     * hasMore starts false, so a model that never receives a page result reports no further pages.
     */
    private boolean hasMore;
    /**
     * Model and view load statuses are tracked separately and both begin at INIT; changing one
     * never changes the other.
     */
    private SubscriptionMvpConstants.ModelLoadStatus modelStatus = SubscriptionMvpConstants.ModelLoadStatus.INIT;
    private SubscriptionMvpConstants.ViewLoadStatus viewStatus = SubscriptionMvpConstants.ViewLoadStatus.INIT;
    /**
     * Null until setViewType is called.
     */
    private SubViewType viewType;

    private CategoryPool categoryPool;
    /**
     * Both are explicitly null until set, so callers that read them before any filter data arrives
     * must handle null.
     */
    private FilterGroupVO selectedFilterGroup = null;
    private List<FilterGroupVO> filterGroups = null;
    private List<String> brandIds;

    /**
     * itemCount, cachedItems, items and totalCount are stored independently. For example, calling
     * setItems with a five-entry list leaves itemCount at whatever value was last set, 0 by
     * default.
     */
    private int itemCount;
    private List<ListItemEntity> cachedItems;
    private List<LayoutListVO> layoutList;
    private List<ViewToggleVO> viewToggles;
    /**
     * sortOption and sortType are separate fields; setting one leaves the other unchanged.
     */
    private NameValuePair sortOption;
    private int scrollPosition;
    /**
     * scrollPosition and page start at 0, and no method in this class advances them.
     */
    private int page;
    /**
     * Starts at -1, the only int field here with a non-zero default, so a value of 0 means it was
     * set explicitly.
     */
    private int selectedIndex = -1;
    private boolean refreshing;
    private RecommendationVO recommendation;
    private List<ListItemEntity> items;
    private String trackingCode;
    private String deeplink;
    private String bannerUrl;
    private int totalCount;
    /**
     * title, subtitle and brandName are independent strings; none is derived from the category or
     * keyword fields.
     */
    private String title;
    private String subtitle;
    private String brandName;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setEmptyMode(SubscriptionMvpConstants.EmptyMode emptyMode) {
        this.emptyMode = emptyMode;
    }

    public boolean isHasFilter() {
        return hasFilter;
    }

    public void setHasFilter(boolean hasFilter) {
        this.hasFilter = hasFilter;
    }

    public String getFilterQuery() {
        return filterQuery;
    }

    public void setFilterQuery(String filterQuery) {
        this.filterQuery = filterQuery;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public SubscriptionMvpConstants.ModelLoadStatus getModelStatus() {
        return modelStatus;
    }

    public void setModelStatus(SubscriptionMvpConstants.ModelLoadStatus modelStatus) {
        this.modelStatus = modelStatus;
    }

    public SubscriptionMvpConstants.ViewLoadStatus getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(SubscriptionMvpConstants.ViewLoadStatus viewStatus) {
        this.viewStatus = viewStatus;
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

    public boolean isSearching() {
        return searching;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public List<FilterGroupVO> getFilterGroups() {
        return filterGroups;
    }

    public void setFilterGroups(List<FilterGroupVO> filterGroups) {
        this.filterGroups = filterGroups;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public List<ListItemEntity> getCachedItems() {
        return cachedItems;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through getCachedItems.
     */
    public void setCachedItems(List<ListItemEntity> cachedItems) {
        this.cachedItems = cachedItems;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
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

    public SubViewType getViewType() {
        return viewType;
    }

    public void setViewType(SubViewType viewType) {
        this.viewType = viewType;
    }

    public List<String> getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(List<String> brandIds) {
        this.brandIds = brandIds;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public NameValuePair getSortOption() {
        return sortOption;
    }

    public void setSortOption(NameValuePair sortOption) {
        this.sortOption = sortOption;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public List<ListItemEntity> getItems() {
        return items;
    }

    /**
     * Like setCachedItems, this keeps the list by reference, so items and cachedItems become the
     * same list if a caller passes one list to both.
     */
    public void setItems(List<ListItemEntity> items) {
        this.items = items;
    }

    public RecommendationVO getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(RecommendationVO recommendation) {
        this.recommendation = recommendation;
    }
}
