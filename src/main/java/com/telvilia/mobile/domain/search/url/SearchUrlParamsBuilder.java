/*
 * Assembles the query string for a search request from state set on the builder: a keyword, a
 * channel, filter groups, pre-selected filters, scheme presets, map bounds and map categories.
 * buildUrl picks one of four formats by requestType. Each format writes '|'-separated KEY:value
 * segments after a '?filter=' prefix and ends at '@SEARCH'; the keyword format writes that prefix
 * only when it has a keyword. The search format runs location, filters, extras, pre-selected and
 * campaign steps in a fixed order. appendFilters and buildSearchUrl overwrite categoryFilter along
 * the way, so appendCampaign reads the category they picked, and the instance keeps that change
 * for later builds.
 */
package com.telvilia.mobile.domain.search.url;

import android.util.Pair;

import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.common.dto.product.ScopedCategory;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.common.dto.search.SchemePresetVO;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUrlParamsBuilder extends UrlParamsBuilder {
    /**
     * Values of requestType that select the product, keyword-only and category-only formats in
     * buildUrl. Any other value, including the default 0, builds the full search format.
     */
    public final static int CONTEXTUAL_PREVIEW = 101;
    public final static int SEARCH_RESULT_EXPANSION = 104;
    public final static int GET_ONLY_CATEGORY = 105;

    private String keyword;
    private FilterVO categoryFilter;
    /**
     * Filters chosen before the search. In buildSearchUrl the first entry also decides the search
     * type, the campaign category and whether the campaign segment is written at all.
     */
    private List<PreSelectedFilter> preSelectedFilters = null;
    private String channel;
    private boolean locationEnabled = false;
    private boolean abVariantEnabled;
    private boolean userSelectionEnabled;
    private List<FilterGroupVO> filterGroups;
    /**
     * When true, selected filters are written with the USER_SELECTED_ prefix and
     * SINGLE_ENTITY:TRUE is left out. When false, filters go unprefixed.
     */
    private boolean userSelectionMode;
    private List<String> extraParams;
    private int requestType = 0;
    /**
     * Written as-is after PRODUCT_ID:, without encoding. The empty default yields an empty id
     * segment.
     */
    private String productId = "";
    private FilterGroupVO sortFilterGroup;

    private LatLng bboxStart;
    private LatLng bboxEnd;
    private List<MapCategoryTypeVO> mapCategories;

    private String nextPageKey;

    /**
     * Keeps only presets whose SchemePresetVO is marked fixed. It is used for the unprefixed copy
     * written in the AB-test variant.
     */
    private Predicate<Pair<SchemePresetVO, String>> fixedPresetFilter = new Predicate<Pair<SchemePresetVO, String>>() {
        @Override
        public boolean apply(Pair<SchemePresetVO, String> presetVOPair) {
            return presetVOPair.first.isFixed();
        }
    };

    /**
     * extraFilterGroups feed the query only when no scheme filter is set. autoFilterGroups supply
     * the auto filter and the async category filters.
     */
    private List<FilterGroupVO> extraFilterGroups;
    private List<FilterGroupVO> autoFilterGroups;

    private ScopedCategory scopedCategory;

    private SchemeSearchFilter schemeFilter;

    public SearchUrlParamsBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public SearchUrlParamsBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    public String build() {
        return buildUrl().toString();
    }

    /**
     * Returns the builder instead of a string so callers can append more. requestType is read once
     * here and only one branch runs. Example: requestType CONTEXTUAL_PREVIEW with productId 123
     * and channel app gives '?filter=PRODUCT_ID:123|EXTRAS:channel/app@SEARCH'.
     */
    public StringBuilder buildUrl() {
        StringBuilder sb = new StringBuilder();
        if (this.requestType == CONTEXTUAL_PREVIEW) {
            sb.append(buildProductUrl());
        } else if (this.requestType == SEARCH_RESULT_EXPANSION) {
            sb.append(buildKeywordUrl());
        } else if (this.requestType == GET_ONLY_CATEGORY) {
            sb.append(buildCategoryUrl());
        } else {
            sb.append(buildSearchUrl());
        }
        return sb;
    }

    private String buildCategoryUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        // Uses the same keyword and filter steps as the search format, without location, but asks
        // for CATEGORY in GET_FILTER. It adds the campaign from whatever categoryFilter
        // appendFilters left. A null result from UrlUtils.encode is written as an empty value.
        urlBuilder.append("?filter=KEYWORD:");
        urlBuilder.append(StringUtil.nullToEmpty(UrlUtils.encode(this.keyword)));

        appendFilters(urlBuilder);

        // The EXTRAS key is always written; the channel part follows only for a non-empty channel.
        // An empty channel therefore leaves '|EXTRAS:' with no value.
        urlBuilder.append("|EXTRAS:");
        if (StringUtil.isNotEmpty(this.channel)) {
            urlBuilder.append("channel/");
            urlBuilder.append(this.channel);
        }

        urlBuilder.append("|GET_FILTER:");
        urlBuilder.append(UrlUtils.encode("CATEGORY"));

        appendCampaign(urlBuilder, this.categoryFilter);
        urlBuilder.append("@SEARCH");
        return urlBuilder.toString();
    }

    /**
     * Writes the campaign only when the filter has a non-empty campaign id. The category id
     * follows only if no '|CATEGORY:' segment is already in the builder, such as the one
     * appendLocation writes for map categories, so the key is not sent twice.
     */
    private void appendCampaign(StringBuilder urlBuilder, FilterVO categoryFilter) {
        if (categoryFilter != null && StringUtil.isNotEmpty(categoryFilter.getCampaignId())) {
            urlBuilder.append("|CAMPAIGN:");
            urlBuilder.append(categoryFilter.getCampaignId());

            if (StringUtil.isNotEmpty(categoryFilter.getId()) && !urlBuilder.toString().contains("|CATEGORY:")) {
               urlBuilder.append("|CATEGORY:");
               urlBuilder.append(categoryFilter.getId());
           }
        }
    }

    private String buildKeywordUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        // Unlike the other formats, the '?filter=KEYWORD:' prefix is written only for a non-empty
        // keyword. Extra params are appended raw, each after a '|'.
        if (StringUtil.isNotEmpty(this.keyword)) {
            urlBuilder.append("?filter=KEYWORD:");
            urlBuilder.append(StringUtil.nullToEmpty(UrlUtils.encode(this.keyword)));
        }
        if (CollectionUtil.isNotEmpty(this.extraParams)) {
            for (String params: extraParams) {
                urlBuilder.append("|");
                urlBuilder.append(params);
            }
        }
        urlBuilder.append("|EXTRAS:");
        if (StringUtil.isNotEmpty(this.channel)) {
            urlBuilder.append("channel/");
            urlBuilder.append(this.channel);
        }
        urlBuilder.append("|GET_FILTER:");
        urlBuilder.append(UrlUtils.encode("NONE"));
        urlBuilder.append("@SEARCH");
        return urlBuilder.toString();
    }

    private String buildProductUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("?filter=PRODUCT_ID:");
        urlBuilder.append(this.productId);
        urlBuilder.append("|EXTRAS:");
        if (StringUtil.isNotEmpty(this.channel)) {
            urlBuilder.append("channel/");
            urlBuilder.append(this.channel);
        }
        urlBuilder.append("@SEARCH");
        return urlBuilder.toString();
    }

    private String buildSearchUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("?filter=KEYWORD:");
        urlBuilder.append(StringUtil.nullToEmpty(UrlUtils.encode(this.keyword)));

        // Location is written first, so a map '|CATEGORY:' segment is already present when
        // appendCampaign checks for one. In that case the campaign's category is left out.
        appendLocation(urlBuilder);

        appendFilters(urlBuilder);

        urlBuilder.append("|EXTRAS:");
        if (StringUtil.isNotEmpty(this.channel)) {
            urlBuilder.append("channel/");
            urlBuilder.append(this.channel);
        }

        urlBuilder.append("|GET_FILTER:");
        urlBuilder.append(UrlUtils.encode("NONE"));

        boolean hasPreSelectedService = false;
        // Only the first pre-selected filter is inspected here. Its filter replaces any
        // categoryFilter appendFilters chose. When its key is the SERVICE value, the campaign
        // segment is skipped.
        if (CollectionUtil.isNotEmpty(preSelectedFilters) && preSelectedFilters.get(0) != null) {
            final PreSelectedFilter preSelectedFilter = preSelectedFilters.get(0);
            if (preSelectedFilter.isCategorySearch()) {
                urlBuilder.append("|SEARCH_TYPE:");
                urlBuilder.append(UrlUtils.encode("category"));
            }
            this.categoryFilter = preSelectedFilters.get(0).getFilter();
            hasPreSelectedService = StringUtil.isEqual(preSelectedFilter.getKey(), FilterValueType.SERVICE.getValue());
        }

        if (!hasPreSelectedService) {
            appendCampaign(urlBuilder, this.categoryFilter);
        }

        // The auto filter, the single-entity flag and '@SEARCH' end the filter part. nextPageKey
        // goes after '@SEARCH' as a separate '&' parameter, unencoded.
        appendAutoFilter(urlBuilder);

        if(!this.userSelectionMode) {
            urlBuilder.append("|SINGLE_ENTITY:TRUE");
        }
        urlBuilder.append("@SEARCH");
        if (nextPageKey != null) {
            urlBuilder.append("&nextPageKey=");
            urlBuilder.append(nextPageKey);
        }
        return urlBuilder.toString();
    }

    private void appendAutoFilter(StringBuilder urlBuilder) {
         // Runs only for an auto-scoped category. The auto filter is looked up in
         // autoFilterGroups, and nothing is written if it is missing or has an empty id.
         if (this.scopedCategory == null || !this.scopedCategory.isAutoScoped()) {
             return;
         }

        FilterVO autoFilter = FilterUtil.findAutoFilter(this.autoFilterGroups);
        if (autoFilter != null && StringUtil.isNotEmpty(autoFilter.getId())) {
            urlBuilder.append("|USE_AUTOFILTER:");
            urlBuilder.append(autoFilter.getId());
        }
    }

    private void appendFilters(StringBuilder urlBuilder) {
        // result holds the regular selection by filter key; abVariantFilters holds the copy used
        // only by the AB-test variant. Scheme presets or extra groups are written straight to the
        // builder before either map is filled.
        Map<String, List<FilterVO>> result = new HashMap<>();

        HashMap<String, List<FilterVO>> abVariantFilters = new HashMap<>();

        appendSchemePresets(urlBuilder);

        // 2. append already selected filters
        collectPreSelected(result, abVariantFilters);

        // 3. append general filters
        collectFilterGroups(result, abVariantFilters);

        // 4. user selected filter
        if (userSelectionMode) {
            // The variant writes pre-selected and AB filters unprefixed ahead of the prefixed user
            // selection. Because collectPreSelected fills both maps, a pre-selected filter appears
            // under both the plain and the USER_SELECTED_ key.
            if (CommonABTest.isFilterAbTestEnabled() && this.abVariantEnabled) {
                urlBuilder.append(FilterQueryStringUtil.toQueryString(abVariantFilters));
            }
            urlBuilder.append(FilterQueryStringUtil.toPrefixedQueryString(result, null, true, "USER_SELECTED_"));
        } else {
            urlBuilder.append(FilterQueryStringUtil.toQueryString(result));
        }

        // The CATEGORY entry of the merged map, if any, sets categoryFilter for the later campaign
        // step. With no category selection, the previous value stays.
        List<FilterVO> category = result.get(FilterValueType.CATEGORY.getValue());
        if (CollectionUtil.size(category) > 0) {
            this.categoryFilter = FilterUtil.selectCategoryFilter(category);
        }
    }

    private void appendSchemePresets(StringBuilder urlBuilder) {
        if (this.schemeFilter == null) {
            // 스킴 결과가 아닌 경우, 정렬조건 반영
            if (CollectionUtil.isNotEmpty(this.extraFilterGroups)) {
                // When a sort group is set, its representative filter replaces the selection in
                // the SORT_KEY group of extraFilterGroups before those groups are turned into the
                // query string.
                if (this.sortFilterGroup != null) {
                    FilterGroupVO combinedSort = FilterUtil.findGroupByKey(this.extraFilterGroups, FilterValueType.SORT_KEY.getValue());
                    FilterVO representativeSort = FilterUtil.getRepresentativeFilter(this.sortFilterGroup);
                    FilterUtil.replaceSelectedFilter(combinedSort, representativeSort);
                }
                Map<String, List<FilterVO>> general = FilterUtil.toSelectedFilterMap(this.extraFilterGroups, false);
                urlBuilder.append(FilterQueryStringUtil.toQueryString(general));
            }
        } else if (CollectionUtil.isNotEmpty(schemeFilter.getPresets())) {
            // Without user selection, all presets go unprefixed. With user selection and the AB
            // test on, all presets go prefixed, preceded by an unprefixed copy of the fixed ones
            // when abVariantEnabled. With the AB test off, they go unprefixed as in the first
            // branch.
            if (!this.userSelectionMode) {
                urlBuilder.append(formatPresets(this.schemeFilter.getPresets(), false));
            } else if (CommonABTest.isFilterAbTestEnabled()) {
                if (this.abVariantEnabled) {
                    urlBuilder.append(formatPresets((List) CollectionUtil.filter(this.schemeFilter.getPresets(), this.fixedPresetFilter), false));
                }

                urlBuilder.append(formatPresets(this.schemeFilter.getPresets(), true));
            } else {
                urlBuilder.append(formatPresets(this.schemeFilter.getPresets(), false));
            }
        }
    }

    /**
     * Writes one segment per non-null pair: the preset's value type, a colon, then the pair's
     * second value. Example: value type BRAND with value nike and userSelected true gives
     * '|USER_SELECTED_BRAND:nike'.
     */
    private String formatPresets(List<Pair<SchemePresetVO, String>> presetVOs, boolean userSelected) {
        if (CollectionUtil.isEmpty(presetVOs)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (Pair<SchemePresetVO, String> presetVO : presetVOs) {
            if (presetVO != null) {
                SchemePresetVO vo = presetVO.first;
                sb.append("|");

                if (userSelected) {
                    sb.append("USER_SELECTED_");
                }

                sb.append(vo.getValueType()).append(":").append(presetVO.second);
            }
        }
        return sb.toString();
    }

    private void collectFilterGroups(Map<String, List<FilterVO>> result, Map<String, List<FilterVO>> abVariantFilters) {
        if (CollectionUtil.isEmpty(this.filterGroups)) {
            return;
        }

        // Selected filters from filterGroups go into result with putAll, which replaces any list
        // collectPreSelected stored under the same key. For a shared key, the group selection
        // therefore wins.
        Map<String, List<FilterVO>> filterForAPI = FilterUtil.toSelectedFilterMap(this.filterGroups, true);
        mergeAsyncCategoryFilters(filterForAPI);

        if (CollectionUtil.hasEntries(filterForAPI)) {
            result.putAll(filterForAPI);
        }

        // AB filters reach abVariantFilters only when userSelectionEnabled is set. Otherwise that
        // map holds only pre-selected filters.
        Map<String, List<FilterVO>> abFiltersForAPI = FilterUtil.toAbFilterMap(this.filterGroups, true);
        if (CollectionUtil.hasEntries(abFiltersForAPI) && this.userSelectionEnabled) {
            abVariantFilters.putAll(abFiltersForAPI);
        }
    }

    private void mergeAsyncCategoryFilters(Map<String, List<FilterVO>> filterForAPI) {
        FilterValueType key =  FilterValueType.CATEGORY;
        FilterGroupVO group = FilterUtil.findGroupByType(this.filterGroups, key);

        // Merging happens only when the CATEGORY group exists, is async and has no filters of its
        // own. The filters then come from the CATEGORY group in autoFilterGroups.
        if (filterForAPI == null || group == null || !group.isAsync() || CollectionUtil.isNotEmpty(group.getFilters())) {
            return;
        }

        FilterGroupVO asyncGroup = FilterUtil.findGroupByType(this.autoFilterGroups, key);
        if (asyncGroup == null || !CollectionUtil.isNotEmpty(asyncGroup.getFilters())) {
            return;
        }

        // async auto category 필터 merge
        if (filterForAPI.containsKey(key.getValue())) {
            // Filters are added only to an existing CATEGORY list. When the selection has no
            // CATEGORY key, nothing is merged.
            filterForAPI.get(key.getValue()).addAll(asyncGroup.getFilters());
        }
    }

    private void collectPreSelected(Map<String, List<FilterVO>> result, Map<String, List<FilterVO>> abVariantFilters) {
        if (CollectionUtil.isEmpty(this.preSelectedFilters)) {
            return;
        }

        // Null entries and entries without a filter are skipped. Each filter is added under its
        // key to both maps, so two pre-selected filters with the same key form a two-item list in
        // each.
        for (PreSelectedFilter preSelectedFilter : this.preSelectedFilters) {
            if (preSelectedFilter == null || preSelectedFilter.getFilter() == null) {
                continue;
            }

            if (!result.containsKey(preSelectedFilter.getKey())) {
                result.put(preSelectedFilter.getKey(), new ArrayList<>());
            }

            result.get(preSelectedFilter.getKey()).add(preSelectedFilter.getFilter());

            if (!abVariantFilters.containsKey(preSelectedFilter.getKey())) {
                abVariantFilters.put(preSelectedFilter.getKey(), new ArrayList<>());
            }
            abVariantFilters.get(preSelectedFilter.getKey()).add(preSelectedFilter.getFilter());
        }
    }

    private void appendLocation(StringBuilder urlBuilder) {
        // Writes nothing unless location is enabled. The bounding box needs both corners and lists
        // start latitude, start longitude, end latitude, end longitude. Example: start (37.5,
        // 127.0) and end (37.6, 127.1) give '|BBOX:37.5,127.0,37.6,127.1'.
        if (this.locationEnabled && urlBuilder != null) {
            urlBuilder.append("|GET_LOCATION:TRUE");
            if (bboxStart != null && bboxEnd != null) {
                urlBuilder.append("|BBOX:");
                urlBuilder.append(bboxStart.latitude);
                urlBuilder.append(",");
                urlBuilder.append(bboxStart.longitude);
                urlBuilder.append(",");
                urlBuilder.append(bboxEnd.latitude);
                urlBuilder.append(",");
                urlBuilder.append(bboxEnd.longitude);
            }

            if (CollectionUtil.isNotEmpty(mapCategories)) {
                urlBuilder.append("|CATEGORY:");
                // isFirst turns true after the first written value, so a comma goes before every
                // later value. Map categories without a filter are skipped: values A, none, B give
                // '|CATEGORY:A,B'. If none has a filter, the key is written with an empty value.
                boolean isFirst = false;
                StringBuilder categoryBuilder = new StringBuilder();

                for (MapCategoryTypeVO categoryTypeVO : mapCategories) {
                    if (categoryTypeVO.getFilter() != null) {
                        if (isFirst) {
                            categoryBuilder.append(",");
                        } else {
                            isFirst = true;
                        }

                        categoryBuilder.append(categoryTypeVO.getFilter().getValue());
                    }
                }
                urlBuilder.append(categoryBuilder.toString());
            }
        }
    }

    public void setMapCategories(List<MapCategoryTypeVO> mapCategories) {
        this.mapCategories = mapCategories;
    }

    public void setBboxEnd(LatLng bboxEnd) {
        this.bboxEnd = bboxEnd;
    }

    public void setBboxStart(LatLng bboxStart) {
        this.bboxStart = bboxStart;
    }
}
