/*
 * Builds the filter query string for a search request from the fields set on it. getBuilder picks
 * one of four layouts by urlType: product, keyword expansion, category-only, or the default
 * search, which urlType's starting value 0 selects. Each layout is a chain of "|NAME:value"
 * segments after "?filter=", closed by "@SEARCH", and the search layout may add "&nextPageKey=".
 * Building also changes state: appendFilters and buildSearchUrl overwrite categoryFilter,
 * appendAsyncCategory adds into grouped filter lists, and appendSchemeFilters calls
 * FilterUtil.toggleFilterSelection on the sort group.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.common.dto.product.ScopedCategory;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.common.dto.search.SchemePresetVO;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class SearchUrlParamsBuilder implements UrlParamsBuilder {
    public static final String AT_SEARCH = "@SEARCH";
    public static final String CATEGORY_PREFIX = "|CATEGORY:";
    public static final String CHANNEL_PREFIX = "channel/";
    /**
     * getBuilder compares urlType with the numbers 101 and 105, which equal CONTEXTUAL_PREVIEW and
     * GET_ONLY_CATEGORY.
     */
    public static final int CONTEXTUAL_PREVIEW = 101;
    public static final String GET_FILTER_PREFIX = "|GET_FILTER:";
    public static final int GET_ONLY_CATEGORY = 105;
    public static final int SEARCH_RESULT_EXPANSION = 104;
    /**
     * When user selection and the tertiary-always flag are both on, this also makes the tertiary
     * filters and fixed presets be written without the USER_SELECTED_ prefix.
     */
    private boolean allowUserSelected;
    private LatLng bboxEnd;
    private LatLng bboxStart;
    private String channel;
    private FilterVO categoryFilter;
    private List categoryFilters;
    private List<String> extraParams;
    private FilterGroupVO filterGroup;
    private List filters;
    /**
     * Keeps only preset pairs whose SchemePresetVO is fixed; appendSchemeFilters uses it to write
     * fixed presets unprefixed.
     */
    private Predicate fixedPresetPredicate = new Predicate<Pair<SchemePresetVO, String>>() {
        @Override
        public boolean apply(Pair<SchemePresetVO, String> pair) {
            return ((SchemePresetVO) pair.getFirst()).isFixed();
        }
    };
    private String keyword;
    private boolean keywordSet;
    private List<MapCategoryTypeVO> mapCategories;
    private String nextPageKey;
    private String productId;
    private List<PreSelectedFilter> preSelectedFilters = null;
    private ScopedCategory scopedCategory;
    private SchemeSearchFilter schemeFilter;
    private List secondaryFilters;
    /**
     * True writes filters with the USER_SELECTED_ prefix; false writes them plain and adds
     * |SINGLE_ENTITY:TRUE to the search layout.
     */
    private boolean useUserSelection;
    private boolean locationEnabled = false;
    private int urlType;

    public SearchUrlParamsBuilder() {
        this.productId = "";
        this.urlType = 0;
    }

    /**
     * Does nothing for a null filter or an empty campaign id. Otherwise appends the campaign and,
     * unless the text so far already holds a |CATEGORY: segment, the filter id as category;
     * campaign C1 and id 77 give "|CAMPAIGN:C1|CATEGORY:77". In the search layout, map categories
     * from appendLocation already add |CATEGORY:, so only the campaign is written then.
     */
    private void appendCampaign(StringBuilder urlBuilder, FilterVO selectedFilter) {
        if (selectedFilter != null && StringUtil.isNotEmpty(selectedFilter.getCampaignId())) {
            urlBuilder.append("|CAMPAIGN:");
            urlBuilder.append(selectedFilter.getCampaignId());
            if (StringUtil.isNotEmpty(selectedFilter.getId()) && !urlBuilder.toString().contains("|CATEGORY:")) {
                urlBuilder.append("|CATEGORY:");
                urlBuilder.append(selectedFilter.getId());
            }
        }
    }

    // Adds the secondary category filters when the category group is loaded asynchronously and still empty
    private void appendAsyncCategory(Map<String, List<FilterVO>> selectedFiltersMap) {
        FilterGroupVO filterGroup = FilterUtil.findGroupByType(this.categoryFilters, FilterValueType.CATEGORY);
        // Applies only when the category group is async and has no filters yet, and only if the
        // selected map already has a category list to add to.
        if (selectedFiltersMap != null && filterGroup != null && filterGroup.isAsync() && !CollectionUtil.isNotEmpty(filterGroup.getFilters())) {
            FilterGroupVO targetFilters = FilterUtil.findGroupByType(this.secondaryFilters, FilterValueType.CATEGORY);
            if (targetFilters != null && CollectionUtil.isNotEmpty(targetFilters.getFilters()) && selectedFiltersMap.containsKey(FilterValueType.CATEGORY.getValueType())) {
                // Adds into the list held by selectedFiltersMap, which collectFilters then copies
                // into the request.
                selectedFiltersMap.get(FilterValueType.CATEGORY.getValueType()).addAll(targetFilters.getFilters());
            }
        }
    }

    /**
     * Adds |USE_AUTOFILTER: with the secondary category filter's id, only when the scoped category
     * is auto-scoped and that id is non-empty.
     */
    private void appendAutoScope(StringBuilder urlBuilder) {
        if (this.scopedCategory != null && this.scopedCategory.isAutoScoped()) {
            FilterVO categoryFilter = FilterUtil.getCategoryFilter(this.secondaryFilters);
            if (categoryFilter != null && StringUtil.isNotEmpty(categoryFilter.getId())) {
                urlBuilder.append("|USE_AUTOFILTER:");
                urlBuilder.append(categoryFilter.getId());
            }
        }
    }

    /**
     * Product id is appended without encoding and the channel only when non-empty; id 123 and
     * channel deals give "?filter=PRODUCT_ID:123|EXTRAS:channel/deals@SEARCH".
     */
    private String buildProductUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("?filter=PRODUCT_ID:");
        urlBuilder.append(productId);
        urlBuilder.append("|EXTRAS:");
        if (StringUtil.isNotEmpty(this.channel)) {
            urlBuilder.append(CHANNEL_PREFIX);
            urlBuilder.append(this.channel);
        }
        urlBuilder.append(AT_SEARCH);
        return urlBuilder.toString();
    }

    private String buildKeywordUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        // With no keyword the result has no "?filter=" part and begins with the extra params or
        // "|EXTRAS:".
        if (StringUtil.isNotEmpty(this.keyword)) {
            urlBuilder.append("?filter=KEYWORD:");
            urlBuilder.append(StringUtil.nullToEmpty(UrlUtils.encodeUrlValue(this.keyword)));
        }
        if (CollectionUtil.isNotEmpty(this.extraParams)) {
            for (String param : this.extraParams) {
                // Each extra param is appended as given, after a "|".
                urlBuilder.append("|");
                urlBuilder.append(param);
            }
        }
        urlBuilder.append("|EXTRAS:");
        if (StringUtil.isNotEmpty(this.channel)) {
            urlBuilder.append(CHANNEL_PREFIX);
            urlBuilder.append(this.channel);
        }
        urlBuilder.append(GET_FILTER_PREFIX);
        urlBuilder.append(UrlUtils.encodeUrlValue("NONE"));
        urlBuilder.append(AT_SEARCH);
        return urlBuilder.toString();
    }

    /**
     * Order matters: scheme filters are written first, then each pre-selected filter goes into
     * both maps, and collectFilters' putAll then replaces any pre-selected list that shares a
     * value type with a selected category list.
     */
    private void appendFilters(StringBuilder sb) {
        Map<String, List<FilterVO>> filterMap = new HashMap();
        Map<String, List<FilterVO>> terFilterMap = new HashMap();
        appendSchemeFilters(sb);
        collectPreSelected(filterMap, terFilterMap);
        collectFilters(filterMap, terFilterMap);
        if (this.useUserSelection) {
            // With user selection on, the flag on and allowUserSelected true, a pre-selected
            // filter appears twice: once plain from terFilterMap and once with the USER_SELECTED_
            // prefix from filterMap.
            if (CommonABTest.isAlwaysOnTertiary() && this.allowUserSelected) {
                sb.append(FilterQueryStringUtil.buildQueryString(terFilterMap));
            }
            sb.append(FilterQueryStringUtil.buildPrefixedQueryString(filterMap, null, true, "USER_SELECTED_"));
        } else {
            sb.append(FilterQueryStringUtil.buildQueryString(filterMap));
        }
        // appendCampaign, run later by the category and search layouts, reads this value;
        // buildSearchUrl may overwrite it again from the first pre-selected filter.
        List<FilterVO> categoryTypeItems = filterMap.get(FilterValueType.CATEGORY.getValueType());
        if (CollectionUtil.size(categoryTypeItems) > 0) {
            this.categoryFilter = FilterUtil.findSelectedFilter(categoryTypeItems);
        }
    }

    /**
     * Turns preset pairs into segments, skipping null pairs and appending values unencoded; a
     * preset of value type THEME with value beach gives "|THEME:beach", or
     * "|USER_SELECTED_THEME:beach" when isUserSelected.
     */
    private String buildPresetFilterString(List<Pair<SchemePresetVO, String>> presetFilters, boolean isUserSelected) {
        if (CollectionUtil.isEmpty(presetFilters)) {
            return "";
        }
        StringBuilder presetQueryBuilder = new StringBuilder();
        for (Pair<SchemePresetVO, String> pair : presetFilters) {
            if (pair != null) {
                SchemePresetVO presetVO = pair.getFirst();
                presetQueryBuilder.append("|");
                if (isUserSelected) {
                    presetQueryBuilder.append("USER_SELECTED_");
                }
                presetQueryBuilder.append(presetVO.getValueType());
                presetQueryBuilder.append(":");
                presetQueryBuilder.append(pair.getSecond());
            }
        }
        return presetQueryBuilder.toString();
    }

    /**
     * Writes location segments only when locationEnabled; the box needs both corners and lists
     * start latitude, start longitude, end latitude, end longitude, e.g.
     * "|BBOX:37.5,127.0,37.6,127.1".
     */
    private void appendLocation(StringBuilder sb) {
        if (this.locationEnabled && sb != null) {
            sb.append("|GET_LOCATION:TRUE");
            if (this.bboxStart != null && this.bboxEnd != null) {
                sb.append("|BBOX:");
                sb.append(this.bboxStart.latitude);
                sb.append(",");
                sb.append(this.bboxStart.longitude);
                sb.append(",");
                sb.append(this.bboxEnd.latitude);
                sb.append(",");
                sb.append(this.bboxEnd.longitude);
            }
            if (CollectionUtil.isNotEmpty(this.mapCategories)) {
                sb.append(CATEGORY_PREFIX);
                StringBuilder localBuilder = new StringBuilder();
                // Comma-separated list of the category filter values
                boolean first = false;
                for (MapCategoryTypeVO categoryTypeItem : this.mapCategories) {
                    if (categoryTypeItem.getFilter() != null) {
                        // first becomes true once a value has been written, so commas fall only
                        // between values: A and B give "A,B". Categories without a filter are
                        // skipped, and if none has one only the bare "|CATEGORY:" prefix remains.
                        if (first) {
                            localBuilder.append(",");
                        } else {
                            first = true;
                        }
                        localBuilder.append(categoryTypeItem.getFilter().getValue());
                    }
                }
                sb.append(localBuilder.toString());
            }
        }
    }

    /**
     * The keyword segment is written even when empty; this layout has no location or paging key,
     * and GET_FILTER asks for CATEGORY.
     */
    private String buildCategoryUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("?filter=KEYWORD:");
        urlBuilder.append(StringUtil.nullToEmpty(UrlUtils.encodeUrlValue(this.keyword)));
        appendFilters(urlBuilder);
        urlBuilder.append("|EXTRAS:");
        if (StringUtil.isNotEmpty(this.channel)) {
            urlBuilder.append(CHANNEL_PREFIX);
            urlBuilder.append(this.channel);
        }
        urlBuilder.append(GET_FILTER_PREFIX);
        urlBuilder.append(UrlUtils.encodeUrlValue("CATEGORY"));
        // Must follow appendFilters, which sets the categoryFilter read here.
        appendCampaign(urlBuilder, this.categoryFilter);
        urlBuilder.append(AT_SEARCH);
        return urlBuilder.toString();
    }

    /**
     * Each non-null pre-selected filter is added under its value type to both the main and the
     * tertiary map, creating the list on first use.
     */
    private void collectPreSelected(Map<String, List<FilterVO>> targetFilters, Map<String, List<FilterVO>> terFilterMap) {
        if (!CollectionUtil.isEmpty(this.preSelectedFilters)) {
            for (PreSelectedFilter preSelected : this.preSelectedFilters) {
                if (!(preSelected == null || preSelected.getFilter() == null)) {
                    if (!targetFilters.containsKey(preSelected.getValueType())) {
                        targetFilters.put(preSelected.getValueType(), new ArrayList());
                    }
                    targetFilters.get(preSelected.getValueType()).add(preSelected.getFilter());
                    if (!terFilterMap.containsKey(preSelected.getValueType())) {
                        terFilterMap.put(preSelected.getValueType(), new ArrayList());
                    }
                    terFilterMap.get(preSelected.getValueType()).add(preSelected.getFilter());
                }
            }
        }
    }

    private String buildSearchUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("?filter=KEYWORD:");
        urlBuilder.append(StringUtil.nullToEmpty(UrlUtils.encodeUrlValue(this.keyword)));
        appendLocation(urlBuilder);
        appendFilters(urlBuilder);
        urlBuilder.append("|EXTRAS:");
        if (StringUtil.isNotEmpty(this.channel)) {
            urlBuilder.append(CHANNEL_PREFIX);
            urlBuilder.append(this.channel);
        }
        urlBuilder.append(GET_FILTER_PREFIX);
        urlBuilder.append(UrlUtils.encodeUrlValue("NONE"));
        boolean isFixedCategory = false;
        // Only the first pre-selected filter is checked: it can mark a category search, it becomes
        // the categoryFilter used for the campaign, and a SERVICE value type means no campaign is
        // added.
        if (CollectionUtil.isNotEmpty(this.preSelectedFilters) && this.preSelectedFilters.get(0) != null) {
            if (((PreSelectedFilter) this.preSelectedFilters.get(0)).isInCategorySearch()) {
                urlBuilder.append("|SEARCH_TYPE:");
                urlBuilder.append(UrlUtils.encodeUrlValue("category"));
            }
            this.categoryFilter = ((PreSelectedFilter) this.preSelectedFilters.get(0)).getFilter();
            isFixedCategory = StringUtil.isEqual(((PreSelectedFilter) this.preSelectedFilters.get(0)).getValueType(), FilterValueType.SERVICE.getValueType());
        }
        if (!isFixedCategory) {
            appendCampaign(urlBuilder, this.categoryFilter);
        }
        appendAutoScope(urlBuilder);
        if (!this.useUserSelection) {
            urlBuilder.append("|SINGLE_ENTITY:TRUE");
        }
        urlBuilder.append(AT_SEARCH);
        // The next page key is appended without encoding.
        if (this.nextPageKey != null) {
            urlBuilder.append("&nextPageKey=");
            urlBuilder.append(this.nextPageKey);
        }
        return urlBuilder.toString();
    }

    /**
     * Without a scheme filter, the selected filters of the plain filter list are written after the
     * sort group is toggled by filterGroup's selected filter. Scheme presets are written plain
     * unless user selection and the tertiary flag are both on; then they are prefixed, and with
     * allowUserSelected the fixed ones are first written plain as well, so a fixed preset
     * THEME:beach gives "|THEME:beach|USER_SELECTED_THEME:beach".
     */
    private void appendSchemeFilters(StringBuilder sb) {
        if (this.schemeFilter == null) {
            if (CollectionUtil.isNotEmpty(this.filters)) {
                if (this.filterGroup != null) {
                    FilterUtil.toggleFilterSelection(FilterUtil.findGroupByValueType(this.filters, FilterValueType.SORT_KEY.getValueType()), FilterUtil.getSelectedFilter(this.filterGroup));
                }
                sb.append(FilterQueryStringUtil.buildQueryString(FilterUtil.groupSelectedByValueType(this.filters, false)));
            }
        } else if (CollectionUtil.isNotEmpty(this.schemeFilter.resolvePresets())) {
            if (!this.useUserSelection) {
                sb.append(buildPresetFilterString(this.schemeFilter.resolvePresets(), false));
            } else if (!CommonABTest.isAlwaysOnTertiary()) {
                sb.append(buildPresetFilterString(this.schemeFilter.resolvePresets(), false));
            } else if (this.allowUserSelected) {
                sb.append(buildPresetFilterString((List) CollectionUtil.filter(this.schemeFilter.resolvePresets(), this.fixedPresetPredicate), false));
                sb.append(buildPresetFilterString(this.schemeFilter.resolvePresets(), true));
            } else {
                sb.append(buildPresetFilterString(this.schemeFilter.resolvePresets(), true));
            }
        }
    }

    /**
     * Selected category filters, grouped by value type, go into the main map; fixed selected ones
     * go into the tertiary map only when keywordSet is true.
     */
    private void collectFilters(Map<String, List<FilterVO>> targetFilters, Map<String, List<FilterVO>> terFilterMap) {
        if (!CollectionUtil.isEmpty(this.categoryFilters)) {
            Map<String, List<FilterVO>> selectedFiltersMap = FilterUtil.groupSelectedByValueType(this.categoryFilters, true);
            appendAsyncCategory(selectedFiltersMap);
            if (CollectionUtil.isMapNotEmpty(selectedFiltersMap)) {
                targetFilters.putAll(selectedFiltersMap);
            }
            Map<String, List<FilterVO>> fixedFiltersMap = FilterUtil.groupFixedSelectedByValueType(this.categoryFilters, true);
            if (CollectionUtil.isMapNotEmpty(fixedFiltersMap) && this.keywordSet) {
                terFilterMap.putAll(fixedFiltersMap);
            }
        }
    }

    /**
     * Returns a new builder on each call, filled by the layout that matches urlType.
     */
    @Override
    public StringBuilder getBuilder() {
        StringBuilder urlBuilder = new StringBuilder();
        if (this.urlType == 101) {
            urlBuilder.append(buildProductUrl());
        } else if (this.urlType == SEARCH_RESULT_EXPANSION) {
            urlBuilder.append(buildKeywordUrl());
        } else if (this.urlType == 105) {
            urlBuilder.append(buildCategoryUrl());
        } else {
            urlBuilder.append(buildSearchUrl());
        }
        return urlBuilder;
    }

    /**
     * Each call rebuilds the string and repeats the state changes of building.
     */
    @Override
    public String getUrl() {
        return getBuilder().toString();
    }

    @Override
    public void init(UrlParamsBuilderProvider provider, StringBuilder sb, Context context, DeviceUser deviceUser, CoupangNetwork coupangNetwork) {
    }

    /**
     * Returns this so calls can be chained, as setKeyword does; the other setters return nothing.
     */
    public SearchUrlParamsBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * Must be true for any location, bounding box or map category segment to be written.
     */
    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    /**
     * The keyword is URL-encoded when the string is built, not here.
     */
    public SearchUrlParamsBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public void setMapCategories(List<MapCategoryTypeVO> mapCategories) {
        this.mapCategories = mapCategories;
    }

    /**
     * Both corners must be set for the BBOX segment to appear.
     */
    public void setBboxEnd(LatLng bboxEnd) {
        this.bboxEnd = bboxEnd;
    }

    public void setBboxStart(LatLng bboxStart) {
        this.bboxStart = bboxStart;
    }
}
