/*
 * Holds the mutable display state of a seller store page: header and shop details, the vendor,
 * list items and counts, the paging key, filter lists and the current selection, layouts and view
 * toggles, the view type, the page type, and several search index logs. Most members are plain
 * field accessors. There are three exceptions. items and headerFilter are created once and handed
 * out as live objects for callers to change in place. setSelectedFilterGroup keeps only the first
 * group it stores. pageKey, defaultKey, headerTitle, subViewType and items are protected, so
 * subclasses can reach them directly.
 */
package com.telvilia.mobile.domain.seller.store.v2.model;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.VendorVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.LayoutListVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.domain.seller.common.SellerStorePageType;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderFilterEntity;
import com.telvilia.mobile.domain.seller.util.SearchIndexLog;

import java.util.ArrayList;
import java.util.List;

public class SellerStorePageModel {

    /**
     * The title, subtitle and category texts start as empty strings, so they are not null until a
     * setter passes null.
     */
    private String titleText = "";
    private String subtitleText = "";
    private String categoryName = "";
    /**
     * Starts with this fixed value until setComeFrom replaces it.
     */
    private String comeFrom = "COME_FROM_CART";

    /**
     * The shop and vendor fields start as null until their setters run.
     */
    private String shopName;
    private String shopId;
    private String shopUrl;
    private String bannerImage;
    private String bannerLink;
    private String logoUrl;
    private String coverUrl;
    private String thumbnailUrl;
    private String shareUrl;
    private VendorVO vendor;

    private List<ViewToggleVO> viewToggleList;

    private String filterParam;
    private String trackingCode;
    private String trackingSource;

    /**
     * Starts true; only setEnabled changes it.
     */
    private boolean enabled = true;

    /**
     * Starts as DOUBLE_GRID. It is protected, so code in this package or in a subclass can change
     * it without the setter.
     */
    protected SubViewType subViewType = SubViewType.DOUBLE_GRID;

    /**
     * Created once with no setter; getHeaderFilter always returns this same instance, which
     * callers change in place.
     */
    private SellerListHeaderFilterEntity headerFilter = new SellerListHeaderFilterEntity();

    private boolean headerVisible = true;
    private boolean refreshing = false;
    private boolean loaded = false;

    /**
     * Final and never replaced; getItems hands out this live list, so adding to or clearing the
     * returned list changes the model directly.
     */
    protected final List<ListItemEntity> items = new ArrayList<>();

    /**
     * Kept apart from totalCount: each has its own setter and neither updates the other.
     */
    private int totalItemCount = 0;
    private String errorMessage = "";

    /**
     * Empty by default, which the request side treats as the first page when it is copied into
     * nextPageKey.
     */
    protected String pageKey = "";

    protected String defaultKey = "";
    /**
     * Both filter lists start empty, but their setters replace the reference and accept null.
     */
    private List<FilterVO> filterList = new ArrayList<>();
    private List<FilterGroupVO> filterGroupList = new ArrayList<>();
    private String sellerId;

    private int totalCount;
    /**
     * Null until setSelectedFilterGroup first receives a non-null group.
     */
    private FilterGroupVO selectedFilterGroup;
    private FilterVO selectedFilter;
    private List<LayoutListVO> layoutList = new ArrayList<>();

    /**
     * A new model is a store home page until setPageType changes it.
     */
    private SellerStorePageType pageType = SellerStorePageType.SELLER_STORE_HOME;

    protected String headerTitle;
    private int pageNumber;
    private String logKey;
    /**
     * Each search log starts as a SearchIndexLog built with -1 and null; the setters below swap in
     * new instances rather than changing these.
     */
    private SearchIndexLog mainSearchLog = new SearchIndexLog(-1, null);
    private SearchIndexLog subSearchLog = new SearchIndexLog(-1, null);
    private SearchIndexLog categorySearchLog = new SearchIndexLog(-1, null);

    private SearchIndexLog filterSearchLog = new SearchIndexLog(-1, null);

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getBannerLink() {
        return bannerLink;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public VendorVO getVendor() {
        return vendor;
    }

    public void setVendor(VendorVO vendor) {
        this.vendor = vendor;
    }

    public SellerListHeaderFilterEntity getHeaderFilter() {
        return headerFilter;
    }

    public void setFilterParam(String filterParam) {
        this.filterParam = filterParam;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public void setTrackingSource(String trackingSource) {
        this.trackingSource = trackingSource;
    }

    public boolean isHeaderVisible() {
        return headerVisible;
    }

    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public List<ListItemEntity> getItems() {
        return items;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(final String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * Sets only totalItemCount; getTotalCount reads the separate totalCount field.
     */
    public void setTotalItemCount(final int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getPageKey() {
        return pageKey;
    }

    /**
     * Stored as given; null replaces the empty-string default.
     */
    public void setPageKey(final String pageKey) {
        this.pageKey = pageKey;
    }

    public List<FilterVO> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterVO> filterList) {
        this.filterList = filterList;
    }

    public List<FilterGroupVO> getFilterGroupList() {
        return filterGroupList;
    }

    public void setFilterGroupList(List<FilterGroupVO> filterGroupList) {
        this.filterGroupList = filterGroupList;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public FilterGroupVO getSelectedFilterGroup() {
        return selectedFilterGroup;
    }

    // only the first selected group is kept
    public void setSelectedFilterGroup(final FilterGroupVO filterGroupVO) {
        // Once a group is stored, every later call is ignored, including one with null. For
        // example, setting A and then B leaves A. Passing null while nothing is set keeps it null,
        // so a later non-null call can still store a group.
        if(getSelectedFilterGroup() == null) {
            this.selectedFilterGroup = filterGroupVO;
        }
    }

    public FilterVO getSelectedFilter() {
        return selectedFilter;
    }

    /**
     * Unlike the group setter, this replaces the selection on every call, including with null.
     */
    public void setSelectedFilter(final FilterVO filterVO) {
        this.selectedFilter = filterVO;
    }

    public List<LayoutListVO> getLayoutList() {
        return layoutList;
    }

    /**
     * Replaces the list reference; null is accepted and returned as is by getLayoutList.
     */
    public void setLayoutList(List<LayoutListVO> layoutList) {
        this.layoutList = layoutList;
    }

    public List<ViewToggleVO> getViewToggleList() {
        return viewToggleList;
    }

    /**
     * Stays null until this is called, since the field has no initial value.
     */
    public void setViewToggleList(List<ViewToggleVO> viewToggleList) {
        this.viewToggleList = viewToggleList;
    }

    public SubViewType getSubViewType() {
        return subViewType;
    }

    public void setSubViewType(final SubViewType subViewType) {
        this.subViewType = subViewType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public SellerStorePageType getPageType() {
        return pageType;
    }

    public void setPageType(SellerStorePageType pageType) {
        this.pageType = pageType;
    }

    /**
     * logKey starts null.
     */
    public void setLogKey(String logKey) {
        this.logKey = logKey;
    }

    public String getLogKey() {
        return logKey;
    }

    public SearchIndexLog getMainSearchLog() {
        return mainSearchLog;
    }

    /**
     * Replaces the whole log object; a null argument makes the getter return null.
     */
    public void setMainSearchLog(final SearchIndexLog mainSearchLog) {
        this.mainSearchLog = mainSearchLog;
    }

    public SearchIndexLog getSubSearchLog() {
        return subSearchLog;
    }

    public void setSubSearchLog(final SearchIndexLog subSearchLog) {
        this.subSearchLog = subSearchLog;
    }

    public SearchIndexLog getCategorySearchLog() {
        return categorySearchLog;
    }

    public void setCategorySearchLog(final SearchIndexLog categorySearchLog) {
        this.categorySearchLog = categorySearchLog;
    }

    public void setFilterSearchLog(final SearchIndexLog filterSearchLog) {
        this.filterSearchLog = filterSearchLog;
    }

    public SearchIndexLog getFilterSearchLog() {
        return filterSearchLog;
    }
}
