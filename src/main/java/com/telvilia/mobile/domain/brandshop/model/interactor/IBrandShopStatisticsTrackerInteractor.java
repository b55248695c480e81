/*
 * Declares the brand-shop tracking calls that BrandShopStatisticsTrackerInteractor implements.
 * They cover page views for the shop, collection, discount, new-product, search-result and
 * sub-category pages, and click events for collection tabs, items, move-to-top, filters and
 * search. logView records the current view for later events.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType;

public interface IBrandShopStatisticsTrackerInteractor {
    void logBrandShopCollectionPage(String brandId, String codeId, BrandSortType sortType);

    void logBrandShopDiscountProductPage(String brandName);

    void logBrandShopNewProductPage(String brandName);

    void logBrandShopPage(String vendorId);

    void logBrandShopSearchResultPage(String brandName);

    void logBrandShopSubCategoryPage(String brandName, String categoryId, String brandSubCategoryName);

    /**
     * In the shown implementation, position indexes BrandSortType.values() and must be a valid
     * ordinal.
     */
    void logCollectionTabClick(final String currentView, final int position, final String codeId);

    /**
     * Accepts any object; the shown implementation logs only ProductVitaminEntity items and
     * ignores everything else.
     */
    void logItemClick(@Nullable final Object item, @Nullable final String pageType, @Nullable final String brandName);

    void logMoveToTopClick(final String currentView, final String componentId, final String selectedGroup,
                           final String screenName);

    void logRocketFilterClick(final String currentView, final String action, final String brandName);

    void logView(@NonNull final String currentView);

    void loggingClickDrawerFilterItem(String selectFilterGroup, FilterGroupVO filterGroupVO, FilterVO filterVO, String productMode);

    void loggingExposedFilter(String eventKey, FilterVO filterVO, String filterType, final String brandName);


    void loggingSearchClickEvent(final String currentView, final String keyword, final String brandName);
}
