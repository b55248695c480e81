/*
 * Builds the query portion of a search request from state set through setters, which may be called
 * in any order before build. buildParams chooses one of five formats from searchType and
 * simpleUrl: product-id preview, keyword expansion, versioned base URL, base URL with product
 * types, or the full search string. The full string joins pipe-separated segments after
 * "?filter=KEYWORD:" (location, scheme presets, filters, sort, extras, search type, campaign,
 * entity flag), ends them with "@SEARCH", then adds ampersand parameters. Building the full string
 * writes categoryFilter, so a second build on the same instance can see the value left by the
 * first.
 */
package com.telvilia.mobile.domain.search.url;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtils;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.common.dto.search.SchemePresetVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search URL Parameters Builder
 */
public class SearchRedesignUrlParamsBuilder extends UrlParamsBuilder {
	/**
	 * Possible values of searchType. Any other value, including the default 0, leaves the choice
	 * of format to simpleUrl.
	 */
	public static final int CONTEXTUAL_PREVIEW = 101;

	public static final int SEARCH_RESULT_EXPANSION = 104;
	public static final int GET_ASYNC_FILTER = 105;

	private String keyword;
	private String selectedViewType;
	private String channel;
	private String nextPageKey;
	private FilterData filterData;
	private List<PreSelectedFilter> preSelectedFilters = null;
	private boolean locationRequested = false;
	private boolean customSort;
	private boolean simpleUrl;
	private LatLng bboxStart;
	private LatLng bboxEnd;
	private List<MapCategoryTypeVO> mapCategories;
	private List<String> keywordTokens;
	private int searchType = 0;
	private String productId = "";
	@Nullable private String productTypes;
	/**
	 * Read only by the versioned and product-types formats, which start the output with it. The
	 * ampersands that follow assume it already carries a query.
	 */
	private String baseUrl;

	/**
	 * Read by appendCampaign. During a full build it is overwritten first by a non-empty CATEGORY
	 * filter group and then by the first preselected filter, so a value given to setCategoryFilter
	 * can be replaced.
	 */
	private Filter categoryFilter;

	/**
	 * Adds the campaign only when the filter has a non-empty campaign id. Its id is added as a
	 * category only when no "|CATEGORY:" text appears anywhere in the builder yet. For example, a
	 * location category segment written earlier means only "|CAMPAIGN:<id>" is appended here.
	 */
	private void appendCampaign(final StringBuilder sb, final Filter filter) {
		if (filter != null) {
			if (StringUtil.isNotEmpty(filter.getCampaignId())) {
				sb.append("|CAMPAIGN:").append(filter.getCampaignId());

				// 이미 카테고리 파라미터가 없을 때만 필터 id를 카테고리로 추가
				if (StringUtil.isNotEmpty(filter.getId()) && !sb.toString().contains("|CATEGORY:")) {
					sb.append("|CATEGORY:").append(filter.getId());
				}
			}
		}
	}

	private void appendSchemeTag(@NonNull final StringBuilder sb, @NonNull final PreSelectedFilter presetFilter) {
		final Filter presetTagCategory = presetFilter.getFilter();
		// The tag category is written only when the preset has both a scheme tag and a filter. The
		// value comes from getTagCategoryValue.
		if (presetFilter.getSchemeTag() != null && presetTagCategory != null) {
			sb.append("|SCH_TAG_CATEGORY:").append(presetFilter.getTagCategoryValue());
		}
	}

	private String buildKeywordUrl() {
		final StringBuilder sb = new StringBuilder();

		if (StringUtil.isNotEmpty(keyword)) {
			sb.append("?filter=KEYWORD:").append(StringUtil.nullToEmpty(UrlUtils.encode(keyword)));
		}

		// Tokens are appended as given, without encoding, so callers must pass them in their final
		// form.
		if (CollectionUtil.isNotEmpty(keywordTokens)) {
			for (final String keywordToken : keywordTokens) {
				sb.append("|").append(keywordToken);
			}
		}

		sb.append("|EXTRAS:");

		if (StringUtil.isNotEmpty(channel)) {
			sb.append("channel/").append(channel);
		}

		sb.append("|GET_FILTER:").append(UrlUtils.encode("NONE")).append("@SEARCH");

		// The page key goes after "@SEARCH" as a separate ampersand parameter and is not encoded.
		if (nextPageKey != null) {
			sb.append("&nextPageKey=").append(nextPageKey);
		}

		return sb.toString();
	}

	private String buildProductIdUrl() {
		final StringBuilder sb = new StringBuilder();

		sb.append("?filter=PRODUCT_ID:").append(productId);
		sb.append("|EXTRAS:");

		if (StringUtil.isNotEmpty(channel)) {
			sb.append("channel/").append(channel);
		}

		sb.append("@SEARCH");

		return sb.toString();
	}

	/**
	 * Starts from baseUrl, adds the encoded product types only when they are non-empty, and always
	 * ends with "&version=V2".
	 */
	private String buildProductTypesUrl() {
		final StringBuilder sb = new StringBuilder();
		sb.append(baseUrl);
		if (StringUtil.isNotEmpty(productTypes)) {
			sb.append("&productTypes=").append(UrlUtils.encode(productTypes));
		}
		sb.append("&version=V2");
		return sb.toString();
	}

	/**
	 * The order of output is: scheme presets written straight into sb, then the static query, then
	 * the grouped query. Groups from filterData are collected first, and preselected filters are
	 * merged into them before the grouped query is built.
	 */
	private void appendFilterParams(final StringBuilder sb) {
		final Map<String, List<Filter>> filters = new HashMap<>();
		final HashMap<String, String> staticFilters = new HashMap<>();

		// 선택된 스키마 필터가 있다면 해당 필터를 우선 적용
		appendSchemePresets(sb);
		collectFilterGroups(filters);
		collectStaticFilters(staticFilters);
		groupPreSelectedFilters(filters, preSelectedFilters);

		if (CollectionUtil.isNotEmptyMap(staticFilters)) {
			sb.append(FilterQueryStringUtils.buildStaticQuery(staticFilters, null, true, "STATIC_"));
		}

		sb.append(FilterQueryStringUtils.buildQuery(filters));

		// Only a non-empty CATEGORY group updates the field. FilterUtils picks the single filter
		// to keep from it.
		final List<Filter> categoryFilter = filters.get(FilterValueType.CATEGORY.getValue());
		// '카테고리' 필터는 하나의 값만 사용함
		if (CollectionUtil.size(categoryFilter) > 0) {
			this.categoryFilter = FilterUtils.findCategoryFilter(categoryFilter);
		}
	}

	/**
	 * Each non-null pair becomes "|<valueType>:<value>". For example, a preset whose value type is
	 * COLOR paired with "red" gives "|COLOR:red". The value is not encoded.
	 */
	private String buildSchemePresetParams(final List<Pair<SchemePresetVO, String>> schemePresetFilters) {
		if (CollectionUtil.isEmpty(schemePresetFilters)) {
			return "";
		}
		final StringBuilder sb = new StringBuilder();
		for (Pair<SchemePresetVO, String> preSetFilter : schemePresetFilters) {
			if (preSetFilter == null) {
				continue;
			}
			final SchemePresetVO presetVO = preSetFilter.first;
			sb.append("|").append(presetVO.getValueType()).append(":").append(preSetFilter.second);
		}
		return sb.toString();
	}

	private void appendLocationParams(final StringBuilder sb) {
		// Nothing is written unless location was requested.
		if (locationRequested && sb != null) {
			sb.append("|GET_LOCATION:TRUE");

			// bbox
			if (bboxStart != null && bboxEnd != null) {
				// The four coordinates are comma-joined in this order: start latitude, start
				// longitude, end latitude, end longitude.
				sb.append("|BBOX:").append(bboxStart.latitude + "," + bboxStart.longitude + "," + bboxEnd.latitude + "," + bboxEnd.longitude);
			}

			// category
			if (CollectionUtil.isNotEmpty(mapCategories)) {
				// cnt counts only the values actually appended, so commas fall between values.
				// Categories A, B, C with B's filter null give "A,C".
				int cnt = 0;
				final StringBuilder categorySb = new StringBuilder();
				for (final MapCategoryTypeVO typeVO : mapCategories) {
					if (typeVO.getFilter() != null) {
						if (cnt++ > 0) {
							categorySb.append(",");
						}
						categorySb.append(typeVO.getFilter().getValue());
					}
				}
				// "|CATEGORY:" is written even when no category has a filter. Its presence later
				// stops appendCampaign from adding its own category.
				sb.append("|CATEGORY:").append(categorySb.toString());
			}
		}
	}

	private String buildSearchUrl() {
		final StringBuilder sb = new StringBuilder();

		// 주소에 | Pipe Separator 특수 문자가 바로 들어가면 오류가 발생하기 때문에, URL Encode를 해서 넣어줘야 함.
		sb.append("?filter=KEYWORD:").append(StringUtil.nullToEmpty(UrlUtils.encode(keyword)));

		// Location runs before the filters, so a location category segment is already in sb when
		// appendCampaign checks for "|CATEGORY:".
		appendLocationParams(sb);
		appendFilterParams(sb);

		if (customSort) {
			sb.append("|CUSTOM_SORT_RESULT_WINDOW:0");
		}

		sb.append("|EXTRAS:");

		if (StringUtil.isNotEmpty(channel)) {
			sb.append("channel/").append(channel);
		}
		sb.append("|GET_FILTER:").append(UrlUtils.encode("NONE"));

		boolean hasServiceFilter = false;
		// A scheme filter takes precedence. The preselected filters are then not read here, and
		// categoryFilter keeps whatever the setter or appendFilterParams left.
		if (schemeSearchFilter != null) {
			sb.append("|SEARCH_TYPE:").append(UrlUtils.encode("scheme"));
		} else if (CollectionUtil.isNotEmpty(preSelectedFilters) && preSelectedFilters.get(0) != null) {
			// Only the first entry is read. Its filter replaces categoryFilter even when it is not
			// a category search and even when that filter is null.
			final PreSelectedFilter preSelectedFilter = preSelectedFilters.get(0);
			if (preSelectedFilter.isCategorySearch()) {
				sb.append("|SEARCH_TYPE:").append(UrlUtils.encode("category"));
				appendSchemeTag(sb, preSelectedFilter);
			}
			categoryFilter = preSelectedFilter.getFilter();
			// A first preselected filter of the SERVICE value type suppresses the campaign segment
			// below.
			hasServiceFilter = StringUtil.isEqual(preSelectedFilter.getValueType(), FilterValueType.SERVICE.getValue());
		}
		// 서비스 필터가 선택된 경우 campaign id는 포함하지 않음
		if (!hasServiceFilter) {
			appendCampaign(sb, categoryFilter);
		}
		// buildParams reaches this method only when simpleUrl is false, so on that path this
		// segment is always added.
		if (!simpleUrl) {
			sb.append("|SINGLE_ENTITY:TRUE");
		}

		sb.append("@SEARCH");

		// Everything after "@SEARCH" is an ampersand parameter and not part of the pipe-separated
		// filter value.
		if (nextPageKey != null) {
			sb.append("&nextPageKey=").append(nextPageKey);
		}

		if (StringUtil.isNotEmpty(selectedViewType)) {
			sb.append("&selectedViewType=").append(selectedViewType);
		}

		if (StringUtil.isNotEmpty(productTypes)) {
			sb.append("&productTypes=").append(UrlUtils.encode(productTypes));
		}
		return sb.toString();
	}
	private String buildVersionedUrl() {
		// Ignores all other state. Only baseUrl and the version suffix are used.
		return baseUrl + "&version=V2";
	}
	/**
	 * When set, its presets lead the filter segments and the search type becomes scheme.
	 */
	private SchemeSearchFilter schemeSearchFilter;

	private void appendSchemePresets(final StringBuilder sb) {
		if (schemeSearchFilter == null) {
			return;
		}
		if (CollectionUtil.isNotEmpty(schemeSearchFilter.getSchemePresets())) {
			sb.append(buildSchemePresetParams(schemeSearchFilter.getSchemePresets()));
		}
	}

	private void collectFilterGroups(final Map<String, List<Filter>> outFilters) {
		// putAll copies the map entries but not the lists, so groupPreSelectedFilters adds to the
		// same list objects that FilterUtils returned.
		if (filterData != null && !CollectionUtil.isEmpty(filterData.getFilterGroupList())) {
			final Map<String, List<Filter>> filters = FilterUtils.getSelectedFilterMap(filterData.getFilterGroupList(), true);
			if (CollectionUtil.isNotEmptyMap(filters)) {
				outFilters.putAll(filters);
			}
		}
	}

	private void collectStaticFilters(final Map<String, String> outStaticFilters) {
		if (filterData != null && !CollectionUtil.isEmpty(filterData.getFilterGroupList())) {
			// Static filter values from the selected groups are written into the given map, which
			// appendFilterParams then turns into "STATIC_"-prefixed query text.
			FilterUtils.putStaticFilterValues(filterData.getFilterGroupList(), outStaticFilters);
		}
	}

	/**
	 * Entries missing a filter or a value type are skipped. A filter joins an existing group
	 * unless FilterUtils already finds it there; otherwise it starts a new group. For example,
	 * with BRAND holding [x], preselected BRAND y gives [x, y] and preselected COLOR z adds COLOR
	 * with [z].
	 */
	private void groupPreSelectedFilters(final Map<String, List<Filter>> filters, final List<PreSelectedFilter> preSelectedFilters) {
		if (filters != null && !CollectionUtil.isEmpty(preSelectedFilters)) {
			for (final PreSelectedFilter preSelectedFilter : preSelectedFilters) {
				if (preSelectedFilter == null || preSelectedFilter.getFilter() == null || preSelectedFilter.getValueType() == null) {
					continue;
				}
				if (filters.containsKey(preSelectedFilter.getValueType())) {
					final List<Filter> list = filters.get(preSelectedFilter.getValueType());
					if (!FilterUtils.containsFilter(list, preSelectedFilter.getFilter())) {
						list.add(preSelectedFilter.getFilter());
					}
				} else {
					final List<Filter> list = new ArrayList<>();
					list.add(preSelectedFilter.getFilter());
					filters.put(preSelectedFilter.getValueType(), list);
				}
			}
		}
	}
	/**
	 * This list feeds both the filter merge and, through its first entry, the search type,
	 * category filter and campaign choice.
	 */
	public void setPreSelectedFilters(List<PreSelectedFilter> preSelectedFilters) {
		this.preSelectedFilters = preSelectedFilters;
	}

	public SearchRedesignUrlParamsBuilder setProductTypes(@Nullable String productTypes) {
		this.productTypes = productTypes;
		return this;
	}

	public SearchRedesignUrlParamsBuilder setSearchType(final int searchType) {
		this.searchType = searchType;
		return this;
	}

	@Override
	public String build() {
		return buildParams().toString();
	}

	public void setSchemeSearchFilter(SchemeSearchFilter schemeSearchFilter) {
		this.schemeSearchFilter = schemeSearchFilter;
	}

	/**
	 * searchType is checked before simpleUrl. With searchType 104 and simpleUrl true, the keyword
	 * expansion format is used and the product-types format is not.
	 */
	public StringBuilder buildParams() {
		final StringBuilder sb = new StringBuilder();

		if (searchType == CONTEXTUAL_PREVIEW) {
			sb.append(buildProductIdUrl());
		} else if (searchType == SEARCH_RESULT_EXPANSION) {
			sb.append(buildKeywordUrl());
		} else if (searchType == GET_ASYNC_FILTER) {
			sb.append(buildVersionedUrl());
		} else if (simpleUrl) {
			sb.append(buildProductTypesUrl());
		} else {
			sb.append(buildSearchUrl());
		}

		return sb;
	}

	public SearchRedesignUrlParamsBuilder setBaseUrl(final String baseUrl) {
		this.baseUrl = baseUrl;
		return this;
	}

	/**
	 * A full-search build may overwrite this value before appendCampaign reads it.
	 */
	public void setCategoryFilter(final Filter categoryFilter) {
		this.categoryFilter = categoryFilter;
	}

	public SearchRedesignUrlParamsBuilder setChannel(final String channel) {
		this.channel = channel;
		return this;
	}

	public void setKeywordTokens(final List<String> keywordTokens) {
		this.keywordTokens = keywordTokens;
	}

	public void setCustomSort(final boolean customSort) {
		this.customSort = customSort;
	}

	public SearchRedesignUrlParamsBuilder setFilterData(final FilterData data) {
		this.filterData = data;
		return this;
	}

	public void setSimpleUrl(final boolean simpleUrl) {
		this.simpleUrl = simpleUrl;
	}

	public SearchRedesignUrlParamsBuilder setKeyword(final String keyword) {
		this.keyword = keyword;
		return this;
	}

	public SearchRedesignUrlParamsBuilder setNextPageKey(final String nextPageKey) {
		this.nextPageKey = nextPageKey;
		return this;
	}

	public SearchRedesignUrlParamsBuilder setSelectedViewType(final String viewType) {
		this.selectedViewType = viewType;
		return this;
	}
}
