/*
 * Declares a shared holder of the current search context. It covers keyword details, category,
 * membership status, product, widget and campaign ids, an initial preselected filter and the
 * Search data, mostly read through nullable getters.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.search;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.arch.Repository;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Holds various search related fields
 */

public interface SearchInfoRepository extends Repository {
    @Nullable
    String getKeywordType();

    @Nullable
    String getKeyword();

    @Nullable
    String getUserTypedKeyword();

    void setCategoryId(@Nullable String categoryId);

    @Nullable
    String getCategoryId();

    @Nullable
    String getMembershipStatus();

    void setMembershipStatus(@Nullable String status);

    @Nullable
    String getProductIds();

    @Nullable
    String getWidgetId();

    @Nullable
    String getCampaignId();

    void setInitialSelectedFilter(@Nullable PreSelectedFilter filter);

    @Nullable
    PreSelectedFilter getInitialSelectedFilter();

    /**
     * These three flags return primitive booleans, so unlike the string getters they can never
     * yield null.
     */
    boolean shouldRedirect();

    boolean getAllResultsFlag();

    void setSearchInfo(@Nullable Search data);

    @Nullable
    Search getSearchInfo();

    boolean showTags();

    /**
     * Takes a nullable map of untyped extra values. retrieveFirstProductTypes is the matching
     * read-back and may itself return null.
     */
    void extractFirstProductTypesFromExtraData(@Nullable Map<String, Object> extras);

    @Nullable
    String retrieveFirstProductTypes();
}
