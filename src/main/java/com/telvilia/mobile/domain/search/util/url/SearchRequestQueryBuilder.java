/*
 * Fills a SearchRedesignUrlParamsBuilder from repositories, the current search info and call
 * arguments, then returns its query string. buildExpansionUrl selects the result-expansion shape
 * from an expansion query. buildSearchUrl sets no request mode and turns V2 off, so a builder in
 * its initial state yields the full search query. Both get a builder from the provider and return
 * an empty string when none is available. buildSearchUrl also reads and updates a false ad risk
 * flag on the member manager, a side effect beyond building the URL.
 */
package com.telvilia.mobile.domain.search.util.url;

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository;
import com.telvilia.mobile.common.dto.UserPreferenceType;
import com.telvilia.mobile.common.dto.search.ResultExpansionQuery;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;

import java.util.Map;

public class SearchRequestQueryBuilder {
    private final CommonGsonProvider gsonProvider;
    private final UrlParamsBuilderProvider urlParamsBuilderProvider;
    private final LinkParser linkParser;
    private final MemberManager memberManager;

    public SearchRequestQueryBuilder(UrlParamsBuilderProvider urlParamsBuilderProvider,
                                     CommonGsonProvider gsonProvider,
                                     LinkParser linkParser,
                                     MemberManager memberManager) {
        this.urlParamsBuilderProvider = urlParamsBuilderProvider;
        this.gsonProvider = gsonProvider;
        this.linkParser = linkParser;
        this.memberManager = memberManager;
    }

    /**
     * Uses the expansion query's type as the channel and its filters as raw additional filters;
     * nextPageKey carries the paging position.
     */
    public String buildExpansionUrl(ResultExpansionQuery expansionQuery, String nextPageKey) {
        SearchRedesignUrlParamsBuilder builder = urlParamsBuilderProvider.newUrlParamsBuilder(SearchRedesignUrlParamsBuilder.class);
        if (builder == null) return "";

        builder.setRequestMode(SearchRedesignUrlParamsBuilder.SEARCH_RESULT_EXPANSION);
        builder.setKeyword(expansionQuery.getKeyword());
        builder.setChannel(expansionQuery.getType());
        builder.setNextPageKey(nextPageKey);
        builder.setAdditionalFilters(expansionQuery.getFilters());

        return builder.getUrl();
    }

    /**
     * Returns "" when no builder, search info or keyword is available. An empty keyword is still
     * sent. Values from the three repositories and the result model are copied in, while
     * referrerPage and comparingKanCategoryId are set only when non-null.
     */
    public String buildSearchUrl(SearchResultModel searchResultModel,
                                 SearchInfoRepository searchInfoRepository,
                                 String nextPageKey,
                                 String nextPageParams,
                                 SearchFilterRepository searchFilterRepository,
                                 UserPreferenceRepository userPreferenceRepository,
                                 String keyword,
                                 String referrerPage,
                                 String extraQueryParams,
                                 Long comparingKanCategoryId
    ) {
        SearchRedesignUrlParamsBuilder builder = urlParamsBuilderProvider
            .newUrlParamsBuilder(SearchRedesignUrlParamsBuilder.class);

        Search searchInfo = searchInfoRepository.getSearchInfo();
        if (builder == null || searchInfo == null || keyword == null) return "";

        builder.setKeyword(keyword);
        builder.setFilterExtraData(searchFilterRepository.getFilterExtraData());
        builder.setInAppChannel(searchInfo.getInAppChannel());
        builder.setPreSelectedFilters(searchInfo.getPreSelectedFilterList());
        builder.setChannel(searchInfo.getChannel());

        builder.setFilterData(searchFilterRepository.getFilterData());
        builder.setMidFilter(searchFilterRepository.getSelectedMidFilterString());
        builder.setSchemeSearchFilter(searchFilterRepository.getSchemeSearchFilter());

        builder.setNextPageKey(nextPageKey);
        builder.setRequestSearchType(searchInfo.getRequestSearchType());
        builder.setNextPageParams(nextPageParams);
        // Forcing V2 off makes getBuilder take the full search path rather than the basePath one,
        // and basePath is never set here.
        builder.setUseV2Query(false);
        // This value reaches the campaign term only when neither a CATEGORY group in the filter
        // data nor a first pre-selected filter replaces it during the build.
        builder.setCategoryFilter(searchInfo.getFilter());
        builder.setProductTypes(searchInfoRepository.retrieveFirstProductTypes());
        builder.setCustomSortEnabled(searchInfoRepository.getAllResultsFlag());
        builder.setResultType(searchInfo.getResultType());
        builder.setSelectedFilterValues(userPreferenceRepository.getCCIDPreference());
        builder.setCcidActivated(userPreferenceRepository.getCCIDToggle());
        builder.setUserPreferences(userPreferenceRepository.getUserPreference(UserPreferenceType.values()));
        builder.setCachePitchId(userPreferenceRepository.getCarrotBannerPitchId());
        builder.setCachePitchIdTime(userPreferenceRepository.getCarrotBannerPitchIdTime());

        final CommonViewType toggleViewType = searchResultModel.getToggleViewType();
        if (toggleViewType != null) {
            builder.setSelectedViewType(toggleViewType.value());
        }
        builder.setProductIds(searchInfo.getProductIds());
        builder.setWidgetId(searchInfo.getWidgetId());
        if (referrerPage != null) {
            builder.setReferrerPage(referrerPage);
        }
        // A caller-supplied extraQueryParams wins; otherwise the recent keyword image value fills
        // that parameter.
        if (StringExtentionsKt.isNullOrEmpty(extraQueryParams)) {
            builder.setExtraQueryParams(searchResultModel.getRecentKeywordImage());
        } else {
            builder.setExtraQueryParams(extraQueryParams);
        }
        // Filter params are turned into JSON with the default Gson, URL-encoded by the link
        // parser, and sent as bypassParams. A null or empty map sends nothing.
        Map<?, ?> filterParams = searchResultModel.getFilterParams();
        if (filterParams != null && !filterParams.isEmpty()) {
            String valueJson = gsonProvider.getDefaultGson().toJson(filterParams);
            String encodeURL = linkParser.encodeURL(valueJson);
            builder.setBypassParams(encodeURL);
        }
        if (comparingKanCategoryId != null) {
            builder.setComparingKanCategoryId(comparingKanCategoryId);
        }
        // sourceType is passed on only while CommonABTest.isSourceTypeEnabled returns true.
        if (CommonABTest.isSourceTypeEnabled()) {
            builder.setSourceType(searchInfo.getSourceType());
        }

        // Mark non-organic searches as a false ad risk and send the flag to the server once
        if (!searchInfo.isOrganic()) {
            memberManager.markFalseAdRisk();
        }
        // withFalseAdRisk runs after setExtraQueryParams above, so its entry merges into the value
        // chosen there instead of being overwritten. The flag is consumed only after that merge.
        if (memberManager.isFalseAdRiskUser()) {
            builder.withFalseAdRisk(true);
            memberManager.consumeFalseAdRiskFlag();
        }

        return builder.getUrl();
    }

}
