/*
 * Contract through which common UI code logs analytics for filters, marketing consent and review
 * clicks. Filter logging comes in two parallel families: the older methods take FilterGroupVO and
 * FilterVO, while those with New in their names take FilterGroup and Filter. Most methods return
 * nothing; the review click method instead returns a SchemaModel built from its ids and image url
 * to the caller.
 */
package com.telvilia.mobile.commonui.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.commonui.filter.schema.ListExposedFilterClick;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.List;

public interface ViewInteractorGlue {
    SchemaModel getReviewSdpAtfSellerReviewClickScheme(long productId, long rankingOrder, long vendorItemId, String imageUrl);

    /**
     * Every argument may be null, so implementations must cope with a missing filter group list or
     * missing ids.
     */
    void logCustomFilterImpressed(@Nullable String domainType, @Nullable String categoryId, @Nullable String schemaVersion, @Nullable List<FilterGroupVO> filterGroups);

    /**
     * Derives a log location string from a Context; several other methods here take that string as
     * their logLocation argument.
     */
    String getLogLocationFromContext(Context context);

    void logCustomFilterClicked(@Nullable String domainType, @Nullable String categoryId, @Nullable String schemaVersion, @Nullable List<FilterGroupVO> filterGroups);

    void logFilterRocketDeleteBoxClicked(String categoryId, String logLocation);

    void logMarketingConsentPopup(Context context, boolean isOpen);

    void logDrawerFilterItemClicked(String categoryId, String logLocation, FilterGroupVO filterGroup, FilterVO filter, String filterTypeName);

    void logFilterGroupExpand(Context context, FilterGroupVO expandFilterGroupVO);

    void logFilterExposed(String schemaId, String logLocation, String categoryId, ListExposedFilterClick.Builder listExposedFilterClickBuilder);

    void logFilterRocketServiceOnlyClicked(@Nullable String schemaId, @NonNull String filterName, @Nullable Object filterKey);

    /**
     * Unlike the older impressed method, domainType must not be null here.
     */
    void logCustomFilterNewImpressed(@NonNull String domainType, @Nullable String categoryId, @Nullable String schemaId, @Nullable List<FilterGroup> filterGroups);

    void logCustomFilterNewClicked(@NonNull String domainType, @Nullable String categoryId, @Nullable String schemaId, @Nullable List<FilterGroup> filterGroups);

    /**
     * Only filterGroup and filter are required; the timestamp arrives as a nullable string rather
     * than a number.
     */
    void logDrawerFilterItemNewClicked(@Nullable String domainType, @Nullable String categoryId, @Nullable String schemaId, @NonNull FilterGroup filterGroup, @NonNull Filter filter, @Nullable String filterTypeName, @Nullable String logLocation, @Nullable String columnValue, @Nullable String timestamp);

    void logFilterGroupNewExpand(Context context, @Nullable String domainType, @Nullable String categoryId, FilterGroup expandFilterGroup, String logLocation);

}
