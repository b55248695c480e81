/*
 * Holds the mutable state of one brand shop product list page, adding brand, banner, filter and
 * paging fields to the shared product list model. BrandShopModelUtils fills it from a server deal
 * list through applyDealList and appendDealList. It reads the model back to build the request URL
 * through buildListUrl. setSection also copies the section's brand name, so brandName follows the
 * last section set. The brand style filter and the subcategory filter group are write-once: their
 * setters ignore new values once one is stored.
 */
package com.telvilia.mobile.domain.brandshop.redesign.model;

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel;
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.domainmodel.search.FilterResetType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopModelUtils;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class BrandShopModel extends BaseProductListModel {
    /**
     * Starts as an empty SectionVO rather than null, so the utility code can read the title, id
     * and image URI before any section is set.
     */
    private SectionVO section = new SectionVO();
    private BannerEntity banner;
    /**
     * Set from the navigator codes in applyDealList; addTitleBanner needs both this flag and
     * imageBannerEnabled to be true.
     */
    private boolean titleBannerEnabled;
    private boolean imageBannerEnabled;
    private String title;
    private FilterGroupVO subCategoryFilterGroup;

    /**
     * Defaults to the plain brand shop page; buildListUrl and getPageTitle both branch on this
     * value.
     */
    private BrandShopPageType pageType = BrandShopPageType.BRAND_SHOP;

    /**
     * These four values are substituted into the collection URL placeholders. Each must be
     * non-null on that path, and sortType must be set because its code is read there.
     */
    private String codeId;
    private String brandType;
    private BrandSortType sortType;
    private String componentId;
    /**
     * Defaults to an empty string because it is substituted into the collection URL with
     * String.replace, which rejects a null replacement.
     */
    private String preview = "";
    private String extraParam;
    private List<String> navigatorCodes;

    /**
     * Sent with the list request on every page type except the search result page.
     */
    private String filterQuery;
    /**
     * Used only by the search result page, where it is URL-encoded into the {keyword} placeholder.
     */
    private String keyword;
    private String brandName;
    /**
     * -1 means no hold count. Only a value above zero makes the utility compute the load position
     * as the item count minus this value.
     */
    private int lazyLoadingHoldCount = -1;

    private BrandStyleFilterVO brandStyleFilter;

    private boolean filterVisible;

    /**
     * Spliced into the item list in place of the recommend widget placeholder by
     * insertRecommendItems.
     */
    private List<ListItemEntity> recommendItems;

    private FilterResetType filterResetType;
    private List<FilterShortcutBar> filterShortcutBars;
    private FilterData filterData;

    private List<FilterGroup> filterGroups;

    /**
     * Starts at INIT before any filter load has been recorded.
     */
    private FilterLoadingStatus filterLoadingStatus = FilterLoadingStatus.INIT;

    public SectionVO getSection() {
        return section;
    }

    /**
     * Also copies the section's brand name into brandName, so the section must not be null.
     */
    public void setSection(SectionVO section) {
        this.section = section;
        setBrandName(section.getBrandName());
    }

    /**
     * True when the inherited item list is non-empty; getFirstSubViewType, addTitleBanner and the
     * load position logic rely on it.
     */
    public boolean hasProducts() {
        return CollectionUtil.isNotEmpty(getItems());
    }

    /**
     * Returns null for an empty list instead of throwing, so callers must handle a missing view
     * type.
     */
    public SubViewType getFirstSubViewType() {
        if (hasProducts()) {
            return getItems().get(0).getSubViewType();
        } else {
            return null;
        }
    }

    public BrandShopPageType getPageType() {
        return pageType;
    }

    public void setPageType(BrandShopPageType pageType) {
        this.pageType = pageType;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public BrandSortType getSortType() {
        return sortType;
    }

    /**
     * Returns this so the call can be chained, unlike the other setters here.
     */
    public BrandShopModel setSortType(BrandSortType sortType) {
        this.sortType = sortType;
        return this;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getFilterQuery() {
        return filterQuery;
    }

    public void setFilterQuery(String filterQuery) {
        this.filterQuery = filterQuery;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<String> getNavigatorCodes() {
        return navigatorCodes;
    }

    public void setNavigatorCodes(List<String> navigatorCodes) {
        this.navigatorCodes = navigatorCodes;
    }

    public BrandStyleFilterVO getBrandStyleFilter() {
        return brandStyleFilter;
    }

    /**
     * Keeps the first non-null value. Once a filter is stored, later calls, including ones passing
     * null, are ignored, so a second applyDealList does not replace it.
     */
    public void setBrandStyleFilter(BrandStyleFilterVO brandStyleFilter) {
        if (getBrandStyleFilter() == null) {
            this.brandStyleFilter = brandStyleFilter;
        }
    }

    /**
     * Delegates to BrandShopModelUtils.buildListUrl, which picks the URL shape from pageType.
     */
    public String buildListUrl() {
        return BrandShopModelUtils.buildListUrl(this);
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getLazyLoadingHoldCount() {
        return lazyLoadingHoldCount;
    }

    public void setLazyLoadingHoldCount(int lazyLoadingHoldCount) {
        this.lazyLoadingHoldCount = lazyLoadingHoldCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FilterGroupVO getSubCategoryFilterGroup() {
        return subCategoryFilterGroup;
    }

    /**
     * Write-once in the same way as setBrandStyleFilter: a stored group is never replaced by a
     * later response.
     */
    public void setSubCategoryFilterGroup(FilterGroupVO subCategoryFilterGroup) {
        if (getSubCategoryFilterGroup() == null) {
            this.subCategoryFilterGroup = subCategoryFilterGroup;
        }
    }

    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public BannerEntity getBanner() {
        return banner;
    }

    public void setBanner(BannerEntity banner) {
        this.banner = banner;
    }

    public boolean isTitleBannerEnabled() {
        return titleBannerEnabled;
    }

    public void setTitleBannerEnabled(boolean titleBannerEnabled) {
        this.titleBannerEnabled = titleBannerEnabled;
    }

    public boolean isImageBannerEnabled() {
        return imageBannerEnabled;
    }

    public void setImageBannerEnabled(boolean imageBannerEnabled) {
        this.imageBannerEnabled = imageBannerEnabled;
    }

    public boolean isFilterVisible() {
        return filterVisible;
    }

    public void setFilterVisible(boolean filterVisible) {
        this.filterVisible = filterVisible;
    }

    public List<ListItemEntity> getRecommendItems() {
        return recommendItems;
    }

    public void setRecommendItems(List<ListItemEntity> recommendItems) {
        this.recommendItems = recommendItems;
    }

    public FilterResetType getFilterResetType() {
        return filterResetType;
    }

    public void setFilterResetType(FilterResetType filterResetType) {
        this.filterResetType = filterResetType;
    }

    public List<FilterShortcutBar> getFilterShortcutBars() {
        return filterShortcutBars;
    }

    public void setFilterShortcutBars(List<FilterShortcutBar> filterShortcutBars) {
        this.filterShortcutBars = filterShortcutBars;
    }

    public FilterData getFilterData() {
        return filterData;
    }

    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }

    public List<FilterGroup> getFilterGroups() {
        return filterGroups;
    }

    public void setFilterGroups(List<FilterGroup> filterGroups) {
        this.filterGroups = filterGroups;
    }

    public FilterLoadingStatus getFilterLoadingStatus() {
        return filterLoadingStatus;
    }

    public void setFilterLoadingStatus(FilterLoadingStatus filterLoadingStatus) {
        this.filterLoadingStatus = filterLoadingStatus;
    }
}
