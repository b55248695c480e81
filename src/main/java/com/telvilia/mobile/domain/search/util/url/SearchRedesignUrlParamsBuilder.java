/*
 * Builds the query string of a search request from values gathered through setters and returns it
 * from getBuilder or getUrl. getBuilder chooses a shape by requestMode: a product-ID lookup, a
 * keyword result-expansion page, an async-filter URL on basePath, or the default path. The default
 * path gives either a V2 basePath URL or, when useV2Query is false, the full search query. The
 * full query puts pipe-separated filter terms after "?filter=", then an EXTRAS section closed by
 * "@SEARCH", then ampersand parameters. A full search build also overwrites categoryFilter, so
 * later builds on the same instance see the changed value.
 */
package com.telvilia.mobile.domain.search.util.url;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtils;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.common.dto.UserPreferenceType;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.common.dto.search.SchemePresetVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public class SearchRedesignUrlParamsBuilder implements UrlParamsBuilder {
    /**
     * Values of requestMode that getBuilder checks; any other value, including the default 0,
     * takes the default path.
     */
    public static final int CONTEXTUAL_PREVIEW = 101;
    public static final int SEARCH_RESULT_EXPANSION = 104;
    public static final int GET_ASYNC_FILTER = 105;
    /**
     * Marker that closes the EXTRAS section; in the keyword and full search shapes, ampersand
     * parameters follow it.
     */
    public static final String SEARCH = "@SEARCH";
    public static final String CATEGORY = "|CATEGORY:";
    public static final String EXTRAS = "|EXTRAS:";
    public static final String CHANNEL_PATH = "channel/";
    public static final String EXTRA_QUERY_PARAMS_SHOW_BUYING_GUIDE = "showBuyingGuide";
    public static final String EXTRA_QUERY_PARAMS_SHOW_BUYING_GUIDE_SNACK_BAR = "showBuyingGuideSnackBar";


    private String keyword;
    private String channel;
    private String nextPageKey;
    private String nextPageParams;
    private String resultType;
    private boolean customSortEnabled;
    /**
     * In buildSearchUrl only the first entry decides the category search type, the scheme tag
     * category and the category filter. In appendFilterParams every entry that has a filter and a
     * value type is merged into the selected filters.
     */
    private List<PreSelectedFilter> preSelectedFilters = null;
    private boolean locationEnabled = false;
    private boolean useV2Query;
    private String productTypes;
    private String basePath;
    /**
     * Zero by default, which falls through to the V2 or full search shape.
     */
    private int requestMode = 0;
    private FilterData filterData;
    private LatLng bboxFrom;
    private LatLng bboxTo;
    private List<MapCategoryTypeVO> mapCategoryTypes;
    private String filterExtraData;
    /**
     * Read only by the campaign term. During a full search build it may be replaced first by the
     * representative category filter, then by the first pre-selected filter's filter.
     */
    private Filter categoryFilter;
    private String midFilter;
    private SchemeSearchFilter schemeSearchFilter;
    private String requestSearchType;
    private String selectedViewType;
    /**
     * Empty by default and written as given, so a product lookup built without it yields
     * "PRODUCT_ID:" followed by nothing.
     */
    private String productId = "";
    private String inAppChannel;
    private List<String> additionalFilters;
    private boolean preventingRedirection;
    /**
     * When null or empty, the ccid filter sent is the single value "ALL".
     */
    Set<String> selectedFilterValues;
    /**
     * A Boolean rather than a boolean, so null means the ccidActivated parameter is left out
     * entirely.
     */
    Boolean ccidActivated;
    List<Pair<UserPreferenceType, Object>> userPreferences;
    String cachePitchId;
    /**
     * Both cache pitch parameters are sent only when this is positive and cachePitchId is
     * non-empty.
     */
    long cachePitchIdTime;
    String productIds;
    String widgetId;
    String referrerPage;
    String extraQueryParams;
    String bypassParams;
    Long comparingKanCategoryId;
    String sourceType;

    /**
     * Adds a CAMPAIGN term when the filter has a campaign id. It adds the filter's id as a
     * CATEGORY term only when the whole builder holds no CATEGORY term yet, since appendLocation
     * may already have written one for map categories.
     */
    private void appendCampaignFilter(StringBuilder builder, Filter cachedCategoryFilter) {
        if (cachedCategoryFilter != null && StringUtil.isNotEmpty(cachedCategoryFilter.getCampaignId())) {
            builder.append("|CAMPAIGN:");
            builder.append(cachedCategoryFilter.getCampaignId());
            if (StringUtil.isNotEmpty(cachedCategoryFilter.getId()) && !builder.toString().contains(CATEGORY)) {
                builder.append(CATEGORY);
                builder.append(cachedCategoryFilter.getId());
            }
        }
    }

    /**
     * Writes the category id as a SCH_TAG_CATEGORY term only when the pre-selected filter carries
     * a search option.
     */
    private void appendSchemeTagCategory(StringBuilder builder, PreSelectedFilter preSelectedFilter) {
        preSelectedFilter.getNewFilter();

        if (preSelectedFilter.getSearchOption() != null) {
            builder.append("|SCH_TAG_CATEGORY:");
            builder.append(preSelectedFilter.getCategoryId());
        }
    }

    /**
     * Appended after the SEARCH marker as two ampersand parameters, or not at all.
     */
    private void appendCachePitch(StringBuilder builder) {
        if (cachePitchId != null && !cachePitchId.isEmpty() && cachePitchIdTime > 0) {
            builder.append("&cachePitchId=");
            builder.append(cachePitchId);
            builder.append("&cachePitchIdTime=");
            builder.append(cachePitchIdTime);
        }
    }

    /**
     * Groups pre-selected filters by value type into filtersMap. A key gets a new list on first
     * use. A filter that FilterUtils.containsFilter already finds in that key's list is skipped.
     * Entries that are null or lack a filter or a value type are dropped. Example: two entries of
     * type A with an equal filter and one of type B give {A: [f1], B: [f2]}.
     */
    private void groupPreSelectedFilters(Map<String, List<Filter>> filtersMap, List<PreSelectedFilter> filters) {
        if (filtersMap == null || CollectionUtil.isEmpty(filters)) {
            return;
        }
        for (PreSelectedFilter filter : filters) {
            if (filter == null || filter.getNewFilter() == null || filter.getValueType() == null) {
                continue;
            }
            String key = filter.getValueType();
            if (filtersMap.containsKey(key)) {
                List<Filter> temp = filtersMap.get(key);
                if (FilterUtils.containsFilter(temp, filter.getNewFilter())) {
                    continue;
                }
                // Appends to the list already in the map, which may come from
                // putFilterGroupValues, so that list has to be modifiable.
                temp.add(filter.getNewFilter());
            } else {
                List<Filter> temp = new ArrayList<>();
                temp.add(filter.getNewFilter());
                filtersMap.put(key, temp);
            }
        }
    }

    /**
     * Product lookup shape: a PRODUCT_ID term, an EXTRAS section holding only the channel path,
     * then the SEARCH marker, with no paging. Example: productId "12" and channel "x" give
     * "?filter=PRODUCT_ID:12|EXTRAS:channel/x@SEARCH".
     */
    private String buildProductUrl() {
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("?filter=PRODUCT_ID:").append(productId);
        stringBuilder.append(EXTRAS);

        if (StringUtil.isNotEmpty(channel)) {
            stringBuilder.append(CHANNEL_PATH).append(channel);
        }

        stringBuilder.append(SEARCH);
        return stringBuilder.toString();
    }

    /**
     * Result-expansion shape: an encoded KEYWORD term, then additional filters, EXTRAS with the
     * channel, GET_FILTER set to NONE, the SEARCH marker and nextPageKey when given. The keyword
     * term is written only for a non-empty keyword, so with no keyword the string starts with a
     * pipe instead of "?filter=".
     */
    private String buildKeywordUrl() {
        final StringBuilder stringBuilder = new StringBuilder();

        if (StringUtil.isNotEmpty(keyword)) {
            stringBuilder.append("?filter=KEYWORD:").append(StringUtil.nullToEmpty(UrlUtils.encodeUrlValue(keyword)));
        }

        if (CollectionUtil.isNotEmpty(additionalFilters)) {
            for (String additionalFilter : additionalFilters) {
                // Each additional filter is appended as given, with no URL encoding.
                stringBuilder.append("|").append(additionalFilter);
            }
        }

        stringBuilder.append(EXTRAS);

        if (StringUtil.isNotEmpty(channel)) {
            stringBuilder.append(CHANNEL_PATH).append(channel);
        }

        stringBuilder.append("|GET_FILTER:").append(UrlUtils.encodeUrlValue("NONE"));

        stringBuilder.append(SEARCH);

        if (nextPageKey != null) {
            stringBuilder.append("&nextPageKey=").append(nextPageKey);
        }

        return stringBuilder.toString();
    }

    /**
     * Writes, in this order, scheme presets, static filters with a STATIC_ prefix, selected
     * filters and the ccid filter, then records a representative category filter. Selected filters
     * come from the filter data's groups, with pre-selected filters merged on top. The ccid list
     * falls back to ["ALL"], so buildCcidFilterQuery is never given an empty list.
     */
    private void appendFilterParams(StringBuilder stringBuilder) {
        Map<String, List<Filter>> selectedFilter = new HashMap<>();
        Map<String, List<Filter>> staticFilter = new HashMap<>();
        List<String> ccidFilter = new ArrayList<>();

        if (selectedFilterValues != null) {
            ccidFilter = new ArrayList<>(selectedFilterValues);
        }

        if (ccidFilter.isEmpty()) {
            ccidFilter.add("ALL");
        }

        appendSchemeFilter(stringBuilder);

        // Group values must go in before the pre-selected filters: putAll replaces whole lists per
        // key, so running it afterwards would drop the pre-selected filters for matching keys, and
        // the duplicate check needs these values present.
        putFilterGroupValues(selectedFilter);

        fillFilterGroups(staticFilter);

        groupPreSelectedFilters(selectedFilter, preSelectedFilters);

        if (CollectionUtil.isNotEmptyMap(staticFilter)) {
            stringBuilder.append(FilterQueryStringUtils.buildPrefixedFilterQuery(staticFilter, null, true, "STATIC_"));
        }

        stringBuilder.append(FilterQueryStringUtils.buildFilterQuery(selectedFilter));
        stringBuilder.append(FilterQueryStringUtils.buildCcidFilterQuery(ccidFilter));

        // Only a non-empty CATEGORY list updates categoryFilter, and buildSearchUrl may still
        // overwrite it afterwards from the first pre-selected filter.
        List<Filter> categoryFilters = selectedFilter.get(FilterValueType.CATEGORY.getValueType());
        if (CollectionUtil.size(categoryFilters) > 0) this.categoryFilter = FilterUtils.getRepresentativeFilter(categoryFilters);
    }

    /**
     * V2 shape: basePath as given, an optional encoded productTypes, then version=V2. None of the
     * filter, paging or preference fields are used.
     */
    private String buildV2Url() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(basePath);

        if (StringUtil.isNotEmpty(productTypes)) {
            stringBuilder.append("&productTypes=").append(UrlUtils.encodeUrlValue(productTypes));
        }

        stringBuilder.append("&version=V2");

        return stringBuilder.toString();
    }

    /**
     * Turns each non-null pair into "|valueType:value", using the preset's value type and the
     * pair's second element without encoding. Example: pairs (A, "1") and (B, "2") give
     * "|A:1|B:2". A null or empty list gives "".
     */
    private String buildSchemePresetString(List<Pair<SchemePresetVO, String>> presets) {
        if (CollectionUtil.isEmpty(presets)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Pair<SchemePresetVO, String> pair : presets) {
            if (pair != null) {
                SchemePresetVO vo = pair.getFirst();
                sb.append("|");
                sb.append(vo.getValueType());
                sb.append(":");
                sb.append(pair.getSecond());
            }
        }
        return sb.toString();
    }

    /**
     * Async filter shape: basePath followed only by version=V2.
     */
    private String buildAsyncFilterUrl() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(basePath);
        stringBuilder.append("&version=V2");

        return stringBuilder.toString();
    }

    /**
     * Adds location terms only when locationEnabled is set. It writes GET_LOCATION, then a BBOX of
     * both corners as lat,lng,lat,lng when both corners exist, then a comma-joined CATEGORY term
     * of the map category values. Example: corners (1.0, 2.0) and (3.0, 4.0) give
     * "|BBOX:1.0,2.0,3.0,4.0".
     */
    private void appendLocation(StringBuilder stringBuilder) {
        if (!locationEnabled || stringBuilder == null) {
            return;
        }

        stringBuilder.append("|GET_LOCATION:TRUE");

        if (bboxFrom != null && bboxTo != null) {
            stringBuilder.append("|BBOX:")
                    .append(bboxFrom.latitude).append(",").append(bboxFrom.longitude)
                    .append(",")
                    .append(bboxTo.latitude).append(",").append(bboxTo.longitude);
        }

        if (CollectionUtil.isNotEmpty(mapCategoryTypes)) {
            stringBuilder.append(CATEGORY);

            StringBuilder filterBuilder = new StringBuilder();

            // Entries without a filter are skipped before the first-element flag is cleared, so
            // commas fall only between written values. If no entry has a filter, the CATEGORY
            // label is still written with nothing after it.
            boolean isFirstFilter = true;
            for (MapCategoryTypeVO mapCategoryTypeVO : mapCategoryTypes) {
                if (mapCategoryTypeVO.getFilter() == null) {
                    continue;
                }

                if (isFirstFilter) {
                    isFirstFilter = false;
                } else {
                    filterBuilder.append(",");
                }

                filterBuilder.append(mapCategoryTypeVO.getFilter().getValue());
            }

            stringBuilder.append(filterBuilder.toString());
        }
    }

    /**
     * Full search shape. The KEYWORD term is always written, with nothing after the colon when
     * encoding yields null. Location and filter terms and the EXTRAS section follow, then
     * ampersand parameters, each added only when its field is set.
     */
    private String buildSearchUrl() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("?filter=KEYWORD:").append(StringUtil.nullToEmpty(UrlUtils.encodeUrlValue(keyword)));

        appendLocation(stringBuilder);
        appendFilterParams(stringBuilder);

        if (customSortEnabled) {
            // Goes among the filter terms, before EXTRAS, with a fixed window of 0.
            stringBuilder.append("|CUSTOM_SORT_RESULT_WINDOW:").append(0);
        }

        stringBuilder.append(EXTRAS);
        if (StringUtil.isNotEmpty(channel)) {
            stringBuilder.append(CHANNEL_PATH).append(channel);
        }

        stringBuilder.append("|GET_FILTER:").append(UrlUtils.encodeUrlValue("NONE"));

        AtomicBoolean isServiceType = new AtomicBoolean(false);
        // A scheme filter sets SEARCH_TYPE to scheme and suppresses the category search type
        // below, so at most one SEARCH_TYPE term is written.
        if (schemeSearchFilter != null) {
            stringBuilder.append("|SEARCH_TYPE:")
                .append(UrlUtils.encodeUrlValue("scheme"));
        }

        if (CollectionUtil.isNotEmpty(preSelectedFilters) && preSelectedFilters.get(0) != null) {
            PreSelectedFilter preSelectedFilter = preSelectedFilters.get(0);

            if (preSelectedFilter.isInCategorySearch()) {
                if (schemeSearchFilter == null) {
                    stringBuilder.append("|SEARCH_TYPE:")
                        .append(UrlUtils.encodeUrlValue("category"));
                }
                appendSchemeTagCategory(stringBuilder, preSelectedFilter);
            }

            // Runs after appendFilterParams, so the first pre-selected filter's filter wins over
            // both the setter value and the representative category filter. If that filter is
            // null, the campaign term is skipped.
            categoryFilter = preSelectedFilter.getNewFilter();
            isServiceType.set(StringUtil.isEqual(preSelectedFilter.getValueType(), FilterValueType.SERVICE.getValueType()));
        }

        // A first pre-selected filter of SERVICE value type suppresses the campaign term.
        if (!isServiceType.get()) {
            appendCampaignFilter(stringBuilder, categoryFilter);
        }

        if (!useV2Query) {
            stringBuilder.append("|SINGLE_ENTITY:TRUE");
        }

        stringBuilder.append(SEARCH);
        // Always sent, as "true" or "false".
        stringBuilder.append("&preventingRedirection=").append(preventingRedirection);

        if (nextPageKey != null) {
            stringBuilder.append("&nextPageKey=").append(nextPageKey);
        }

        if (nextPageParams != null) {
            stringBuilder.append("&nextPageParams=").append(nextPageParams);
        }

        if (StringUtil.isNotEmpty(selectedViewType)) {
            stringBuilder.append("&selectedViewType=").append(selectedViewType);
        }

        if (StringUtil.isNotEmpty(productTypes)) {
            stringBuilder.append("&productTypes=").append(UrlUtils.encodeUrlValue(productTypes));
        }

        if (StringUtil.isNotEmpty(requestSearchType)) {
            stringBuilder.append("&requestSearchType=").append(requestSearchType);
        }

        if (resultType != null) {
            stringBuilder.append("&resultType=").append(resultType);
        }

        if (ccidActivated != null) {
            stringBuilder.append("&ccidActivated=").append(ccidActivated);
        }
        // Builds "NAME:value|" for each pair whose value is non-null, using the enum name, then
        // cuts the trailing pipe. Example: (A, 1), (B, null) and (C, x) give "A:1|C:x". If every
        // value is null, the parameter is left out.
        if (userPreferences != null) {
            StringBuilder builder = new StringBuilder();
            for (Pair userPreferencePair : userPreferences) {
                if (userPreferencePair.getSecond() != null) {
                    builder.append(((UserPreferenceType) userPreferencePair.getFirst()).name());
                    builder.append(":").append(userPreferencePair.getSecond());
                    builder.append("|");
                }
            }
            String userPreferenceQuery = builder.toString();
            if (!StringExtentionsKt.isNullOrEmpty(userPreferenceQuery)) {
                stringBuilder.append("&userPreferences=")
                        .append(userPreferenceQuery.substring(0, userPreferenceQuery.lastIndexOf("|")));
            }
        }

        if (inAppChannel != null) {
            stringBuilder.append("&inAppChannel=").append(inAppChannel);
        }

        appendCachePitch(stringBuilder);

        if (!StringExtentionsKt.isNullOrEmpty(productIds)) {
            stringBuilder.append("&productIds=").append(productIds);
        }

        if (!StringExtentionsKt.isNullOrEmpty(widgetId)) {
            stringBuilder.append("&widgetId=").append(widgetId);
        }

        if (!StringExtentionsKt.isNullOrEmpty(referrerPage)) {
            stringBuilder.append("&referrerPage=").append(referrerPage);
        }

        // Sent whenever non-null, even if empty, whereas bypassParams below must be non-blank.
        if (extraQueryParams != null) {
            stringBuilder.append("&extraQueryParams=").append(extraQueryParams);
        }

        if (!StringExtentionsKt.isNullOrBlank(bypassParams)) {
            stringBuilder.append("&bypassParams=").append(bypassParams);
        }

        if (filterExtraData != null) {
            stringBuilder.append("&filterExtraData=").append(filterExtraData);
        }

        if (!StringExtentionsKt.isNullOrEmpty(midFilter)) {
            stringBuilder.append("&midFilter=").append(midFilter);
        }

        if (comparingKanCategoryId != null) {
            stringBuilder.append("&comparingKanCategoryId=").append(comparingKanCategoryId);
        }

        if (!StringExtentionsKt.isNullOrEmpty(sourceType)) {
            stringBuilder.append("&sourceType=").append(sourceType);
        }

        return stringBuilder.toString();
    }

    /**
     * Preset terms are written first among the filter terms, right after the keyword and location
     * terms, and only when a scheme filter has presets.
     */
    private void appendSchemeFilter(StringBuilder stringBuilder) {
        if (schemeSearchFilter == null) return;
        if (CollectionUtil.isNotEmpty(schemeSearchFilter.getSchemePresets())) {
            stringBuilder.append(buildSchemePresetString(schemeSearchFilter.getSchemePresets()));
        }
    }

    /**
     * Gathers static filters from the filter data's groups through FilterUtils.putStaticFilters;
     * without filter data or groups the map stays empty and no STATIC_ query is written.
     */
    private void fillFilterGroups(Map<String, List<Filter>> filterGroups) {
        if (filterData == null || CollectionUtil.isEmpty(filterData.getFilterGroupList())) {
            return;
        }

        FilterUtils.putStaticFilters(filterData.getFilterGroupList(), filterGroups);
    }

    /**
     * Copies the selected filters per value type from the filter data's groups into
     * selectedFilter; it does nothing when no filter data or groups exist.
     */
    private void putFilterGroupValues(Map<String, List<Filter>> selectedFilter) {
        if (filterData == null || CollectionUtil.isEmpty(filterData.getFilterGroupList())) {
            return;
        }

        Map<String, List<Filter>> filterGroups = FilterUtils.getSelectedFilterMap(filterData.getFilterGroupList(), true);

        if (CollectionUtil.isNotEmptyMap(filterGroups)) {
            selectedFilter.putAll(filterGroups);
        }
    }

    /**
     * Does nothing; every value comes from the setters, and the passed query builder is ignored.
     */
    @Override
    public void init(UrlParamsBuilderProvider builderProvider, StringBuilder queryBuilder, Context context, DeviceUser user, CoupangNetwork network) {
    }

    public SearchRedesignUrlParamsBuilder setFilterData(FilterData filterData) {
        this.filterData = filterData;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setFilterExtraData(String filterExtraData) {
        this.filterExtraData = filterExtraData;
        return this;
    }

    /**
     * When requestMode is not one of the special modes, true switches getBuilder to the V2 shape
     * and false to the full search shape.
     */
    public void setUseV2Query(boolean useV2Query) {
        this.useV2Query = useV2Query;
    }

    public SearchRedesignUrlParamsBuilder setInAppChannel(String inAppChannel) {
        this.inAppChannel = inAppChannel;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setMidFilter(String midFilter) {
        this.midFilter = midFilter;
        return this;
    }
    public SearchRedesignUrlParamsBuilder setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setNextPageParams(String nextPageParams) {
        this.nextPageParams = nextPageParams;
        return this;
    }


    public void setPreSelectedFilters(List<PreSelectedFilter> preSelectedFilters) {
        this.preSelectedFilters = preSelectedFilters;
    }

    public SearchRedesignUrlParamsBuilder setProductIds(String productIds) {
        this.productIds = productIds;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setProductTypes(String productTypes) {
        this.productTypes = productTypes;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setReferrerPage(String referrerPage) {
        this.referrerPage = referrerPage;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setRequestSearchType(String requestSearchType) {
        this.requestSearchType = requestSearchType;
        return this;
    }

    /**
     * Only CONTEXTUAL_PREVIEW, SEARCH_RESULT_EXPANSION and GET_ASYNC_FILTER change the shape; any
     * other value uses the default path.
     */
    public SearchRedesignUrlParamsBuilder setRequestMode(int requestMode) {
        this.requestMode = requestMode;

        return this;
    }

    public SearchRedesignUrlParamsBuilder setResultType(String resultType) {
        this.resultType = resultType;
        return this;
    }

    public void setSchemeSearchFilter(SchemeSearchFilter schemeSearchFilter) {
        this.schemeSearchFilter = schemeSearchFilter;
    }

    public SearchRedesignUrlParamsBuilder setSelectedViewType(String selectedViewType) {
        this.selectedViewType = selectedViewType;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setSelectedFilterValues(Set<String> selectedFilterValues) {
        this.selectedFilterValues = selectedFilterValues;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setCcidActivated(Boolean ccidActivated) {
        this.ccidActivated = ccidActivated;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setUserPreferences(List<Pair<UserPreferenceType, Object>> userPreferences) {
        this.userPreferences = userPreferences;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setWidgetId(String widgetId) {
        this.widgetId = widgetId;
        return this;
    }

    /**
     * Returns a new StringBuilder on each call, rebuilt from the current fields. The mode checks
     * come before useV2Query, which matters only on the default path. Repeated calls can differ,
     * because a full search build changes categoryFilter.
     */
    @Override
    public StringBuilder getBuilder() {
        StringBuilder stringBuilder = new StringBuilder();

        if (requestMode == CONTEXTUAL_PREVIEW) {
            stringBuilder.append(buildProductUrl());
        } else if (requestMode == SEARCH_RESULT_EXPANSION) {
            stringBuilder.append(buildKeywordUrl());
        } else if (requestMode == GET_ASYNC_FILTER) {
            stringBuilder.append(buildAsyncFilterUrl());
        } else {
            if (useV2Query) {
                stringBuilder.append(buildV2Url());
            } else {
                stringBuilder.append(buildSearchUrl());
            }
        }

        return stringBuilder;
    }

    @Override
    public String getUrl() {
        return getBuilder().toString();
    }

    public SearchRedesignUrlParamsBuilder setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setBypassParams(String bypassParams) {
        this.bypassParams = bypassParams;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setCachePitchId(String pitchId) {
        this.cachePitchId = pitchId;
        return this;
    }

    public SearchRedesignUrlParamsBuilder setCachePitchIdTime(long pitchIdTime) {
        this.cachePitchIdTime = pitchIdTime;
        return this;
    }

    /**
     * Only the campaign term reads this, and a full search build may replace it before that read.
     */
    public void setCategoryFilter(Filter categoryFilter) {
        this.categoryFilter = categoryFilter;
    }

    public SearchRedesignUrlParamsBuilder setChannel(String channel) {
        this.channel = channel;

        return this;
    }

    public SearchRedesignUrlParamsBuilder setComparingKanCategoryId(Long comparingKanCategoryId) {
        this.comparingKanCategoryId = comparingKanCategoryId;
        return this;
    }

    public void setAdditionalFilters(List<String> additionalFilters) {
        this.additionalFilters = additionalFilters;
    }

    public SearchRedesignUrlParamsBuilder setExtraQueryParams(String queryParams) {
        extraQueryParams = queryParams;
        return this;
    }

    /**
     * Adds a falseAdRisk entry to extraQueryParams when the flag is true; otherwise it changes
     * nothing.
     */
    public SearchRedesignUrlParamsBuilder withFalseAdRisk(boolean hasFalseAdRisk) {
        if (!hasFalseAdRisk) return this;

        // Manually merge extra query params JSON
        String newQueryParams = "%7B%22falseAdRisk%22%3Atrue%7D";
        // A null or empty value simply becomes the new entry.
        if (StringExtentionsKt.isNullOrEmpty(extraQueryParams)) {
            extraQueryParams = newQueryParams;
        } else if (extraQueryParams.endsWith("%7D")) {
            // Merges the two: it drops the last three characters just matched from the old value
            // and the first three from the new entry, joined by "%2C". So an old value "X%7D"
            // becomes "X%2C" followed by the new entry minus its first three characters.
            extraQueryParams = extraQueryParams.substring(0, extraQueryParams.length() - 3) + "%2C" + newQueryParams.substring(3);
        } else {
            // Any other non-empty value is discarded and replaced by the new entry.
            extraQueryParams = newQueryParams;
        }
        return this;
    }

    /**
     * When true, the full search shape adds CUSTOM_SORT_RESULT_WINDOW:0 to its filter terms.
     */
    public void setCustomSortEnabled(boolean customSortEnabled) {
        this.customSortEnabled = customSortEnabled;
    }
}
