/*
 * Accumulates a product-list request URL in one mutable StringBuilder. setBaseUrl creates the
 * builder, the chainable setters add or rewrite query parameters, and getUrl reads the text,
 * optionally tagged with a provider name. Three private helpers do the editing: appendParam always
 * adds a new key=value pair, replaceParam rewrites only an existing pair, and setParam rewrites a
 * pair when it is present and appends it otherwise. Each helper returns without changes while the
 * builder text is empty, so setBaseUrl must run before any setter has an effect.
 */
package com.telvilia.mobile.common.network.url;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.UserPreferenceType;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

public class PlpUrlParamsBuilderImpl
        implements PlpUrlParamsBuilder {
    /**
     * Holds the URL being built; each setBaseUrl call creates it anew, and every other method
     * edits or reads this same instance.
     */
    private StringBuilder urlBuilder;
    /**
     * key=value template that each helper uses to render a parameter.
     */
    private String paramFormat = "%s=%s";
    /**
     * Set only through setProvider; when it is non-null, getUrl appends its name to the URL.
     */
    private Provider provider;
    /**
     * Passed to UrlParamsHandler.createBaseUrlBuilder when setBaseUrl receives a relative URL.
     */
    private CoupangNetwork network;

    public PlpUrlParamsBuilderImpl(CoupangNetwork network) {
        this.network = network;
    }

    /**
     * 기존 파라미터의 값을 교체한다.
     * key값이 같은 첫번째 파라미터의 값을 update 한다.
     */
    private void replaceParam(String key, String value) {
        if (StringUtil.isEmptyText(urlBuilder) || StringUtil.isEmpty(key) || StringUtil.isEmpty(value)) {
            return;
        }
        // The key is inserted into the regex as written, and the pair runs up to the next '&' or
        // the end; for "a?removeOos=false&x=1" the match is "removeOos=false".
        Pattern pattern = Pattern.compile("(" + key + "=[^&]*)");
        Matcher matcher = pattern.matcher(urlBuilder);

        // Only the first match is rewritten, and nothing is added when the key is absent, so a
        // replaceParam call only changes a pair an earlier call already appended.
        if (matcher.find()) {
            int start = matcher.start(1);
            int end = matcher.end(1);
            urlBuilder.replace(start, end, String.format(paramFormat, key, value));
        }
    }

    /**
     * 파라미터를 이어붙인다.
     * key값이 다를경우 이어 붙이며 같은 경우에는 둘다 포함시킨다.
     */
    private void appendParam(String key, String value) {
        // An empty key or value produces no output, so appendParam never writes an empty "key="
        // pair.
        if (StringUtil.isEmptyText(urlBuilder) || StringUtil.isEmpty(key) || StringUtil.isEmpty(value)) {
            return;
        }
        // The delimiter depends on the text built so far, so it must be taken before the new pair
        // is appended.
        String appends = UrlUtil.getQueryDelimiter(urlBuilder.toString());
        urlBuilder.append(appends);
        urlBuilder.append(String.format(paramFormat, key, value));
    }

    /**
     * 파라미터를 설정한다.
     * 키값이 이미 존재하는경우 해당 값에 덮어씌운다.
     */
    private void setParam(String key, String value) {
        // Unlike replaceParam, an empty value is let through here so that an existing pair can be
        // blanked.
        if (StringUtil.isEmptyText(urlBuilder) || StringUtil.isEmpty(key)) {
            return;
        }
        Pattern pattern = Pattern.compile("(" + key + "=[^&]*)");
        Matcher matcher = pattern.matcher(urlBuilder);

        if (matcher.find()) {
            int start = matcher.start(1);
            int end = matcher.end(1);
            // Example: with "list?curPage=3", setCurPage(null) yields "list?curPage=". With no
            // existing curPage, the else branch calls appendParam, which drops the empty value, so
            // the URL stays unchanged.
            value = StringUtil.isEmpty(value) ? "" : value;
            urlBuilder.replace(start, end, String.format(paramFormat, key, value));
        } else {
            appendParam(key, value);
        }
    }

    @Override
    public StringBuilder getBuilder() {
        return urlBuilder;
    }

    @Override
    public String getUrl() {
        if (provider != null) {
            // Example: with provider SEARCH, "list?curPage=2" becomes "list?curPage=2@SEARCH".
            return getBuilder().toString() + "@" + provider.name();
        }
        return getBuilder().toString();
    }

    @Override
    public void init(UrlParamsBuilderProvider urlParamsBuilderProvider, StringBuilder existUrl, Context context, DeviceUser user, CoupangNetwork network) {
    }

    @Override
    public PlpUrlParamsBuilder replaceRemoveOos(boolean isRemove) {
        // Goes through replaceParam, so removeOos changes only if the URL already carries it.
        replaceParam("removeOos", String.valueOf(isRemove));
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setABOptions(Map<String, String> abOptionMap) {
        // Joins the entries as key:value separated by '|', in the map's iteration order.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : abOptionMap.entrySet()) {
            builder.append(entry.getKey());
            builder.append(":");
            builder.append(entry.getValue());
            builder.append("|");
        }
        if (builder.length() > 0) {
            // Drops the trailing '|', so {a=1, b=2} gives "a:1|b:2". An empty map leaves an empty
            // string, which appendParam ignores.
            builder.setLength(builder.length() - 1);
        }
        appendParam("abOptions", builder.toString());
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setApiCall(boolean isApiCall) {
        appendParam("apiCall", String.valueOf(isApiCall));
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setAttrFacetFilterList(List<FilterVO> attrFacetVOList) {
        if (CollectionUtil.isEmpty(attrFacetVOList)) {
            return this;
        }

        for (FilterVO filterVO : attrFacetVOList) {
            filterVO.isSelected();
        }
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setBaseUrl(String url) {
        // Relative URLs get the network's base prefix from UrlParamsHandler, while absolute URLs
        // start from an empty builder. In both cases any URL built before is discarded.
        if (!UrlUtil.isAbsoluteUrl(url)) {
            urlBuilder = UrlParamsHandler.createBaseUrlBuilder(network);
        } else {
            urlBuilder = new StringBuilder();
        }
        urlBuilder.append(url);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setCartSessionId(String cartSessionId) {
        appendParam("cartSessionId", cartSessionId);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setCurPage(String curPage) {
        // setParam keeps a single curPage parameter across page changes instead of adding
        // duplicates.
        setParam("curPage", curPage);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setDisplayedM1Banners(String displayedM1Banners) {
        // The value is sent under the key displayedItems.
        appendParam("displayedItems", displayedM1Banners);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setEntrySize(int entrySize) {
        try {
            appendParam("entrySize", String.valueOf(entrySize));
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), "Number conversion failed on setEntrySize method.");
        }
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setFalseAdRisk(boolean isFalseAdRisk) {
        // Does nothing when the flag is false or when no base URL has been set yet.
        if (!isFalseAdRisk || urlBuilder == null || urlBuilder.length() == 0) {
            return this;
        }

        String searchUrl = urlBuilder.toString();
        String filterValue = "FALSE_AD_RISK:true";
        String filterKey = "filter=";
        // Only the first "filter=" occurrence is extended.
        int filterIndex = searchUrl.indexOf(filterKey);
        if (filterIndex >= 0) {
            int lastIndex = filterIndex + filterKey.length();
            // The insertion point is the end of that filter value: the next '&', or the end of the
            // URL.
            int nextQuestionIndex = searchUrl.indexOf('&', lastIndex);
            if (nextQuestionIndex < 0) {
                nextQuestionIndex = searchUrl.length();
            }
            // Example: "list?filter=KEYWORD:x&page=1" becomes
            // "list?filter=KEYWORD:x|FALSE_AD_RISK:true&page=1". With no filter parameter, the
            // else branch appends a new filter=FALSE_AD_RISK:true pair instead.
            urlBuilder.insert(nextQuestionIndex, "|" + filterValue);
        } else {
            appendParam("filter", filterValue);
        }
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setFilter(String filter) {
        if (StringUtil.isEmpty(filter)) {
            return this;
        }
        // appendParam keeps duplicates, so calling setFilter, setKeyWord or setSearchKey more than
        // once yields several filter parameters.
        appendParam("filter", filter);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setFilter(String searchKeyword, String sort) {
        // Example: keyword k and sort s give filter=KEYWORD:<encoded k>|SORT_KEY:s; only the
        // keyword is encoded.
        return setFilter(String.format("KEYWORD:%s|SORT_KEY:%s", UrlUtils.encodeUrlValue(searchKeyword), sort));
    }

    @Override
    public PlpUrlParamsBuilder setFilterKeys(String filterKeys) {
        if (StringUtil.isEmpty(filterKeys)) {
            return this;
        }
        appendParam("filterKeys", filterKeys);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setInAppChannel(String inAppChannel) {
        if (StringUtil.isNotEmpty(inAppChannel)) {
            appendParam("inAppChannel", inAppChannel);
        }
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setKeyWord(final String keyword) {
        return this.setFilter(String.format("KEYWORD:%s", UrlUtils.encodeUrlValue(keyword)));
    }

    @Override
    public PlpUrlParamsBuilder setLastViewTypes(String lastViewTypes) {
        appendParam("lastViewTypes", lastViewTypes);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setMemberSrl(String memberSrl) {
        if (StringUtil.isEmpty(memberSrl)) {
            return this;
        }
        appendParam("memberSrl", memberSrl);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setMostRecentCategory(String mostRecentCategory) {
        // Sent under the key mostRecentL3ExtCategory.
        appendParam("mostRecentL3ExtCategory", mostRecentCategory);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setNextPageKey(String nextPageKey) {
        appendParam("nextPageKey", nextPageKey);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setPriceDropSelected(boolean isSelected) { // 가격 필터
        // Uses setParam, so toggling the flag replaces the earlier value instead of adding a
        // second one.
        setParam("priceDropSelected", String.valueOf(isSelected));
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setProductListPagingStrategy(String key, int displayedProductCount) {
        // The caller supplies the parameter name, and the count is written in decimal.
        appendParam(key, String.valueOf(displayedProductCount));
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setProvider(Provider provider) {
        this.provider = provider;
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setRanking(String key, String value) {
        if (StringUtil.isEmpty(key) || StringUtil.isEmpty(value)) {
            return this;
        }
        // The caller chooses the key, and both key and value must be non-empty.
        appendParam(key, value);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setRankingIndex(String rankingIndex) {
        if (StringUtil.isEmpty(rankingIndex)) {
            return this;
        }
        appendParam("rankingIndex", rankingIndex);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setScrollToProduct(boolean scrollToProduct) {
        appendParam("scrollToProduct", String.valueOf(scrollToProduct));
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setSearchKey(String searchKey, String filterKey, String searchType, NameValuePair sort, String forcePreferLocalSearch) {
        if (StringUtil.isEmpty(searchKey)) {
            return this;
        }

        // Segments follow a fixed order: KEYWORD, CATEGORY, FILTER_KEY, SORT_KEY, SEARCH_TYPE.
        // Each optional segment is joined with '|', and only the search key is URL-encoded.
        StringBuilder type = new StringBuilder();
        type.append("KEYWORD:");
        type.append(UrlUtils.encodeUrlValue(searchKey));

        if (StringUtil.isNotEmpty(filterKey)) {
            type.append("|");
            type.append("CATEGORY:");
            type.append(filterKey);
        }
        if (StringUtil.isNotEmpty(forcePreferLocalSearch)) {
            type.append("|");
            type.append("FILTER_KEY:");
            type.append(forcePreferLocalSearch);
        }
        if (sort != null) {
            type.append("|");
            type.append("SORT_KEY:");
            type.append(sort.getValue());
        }
        if (StringUtil.isNotEmpty(searchType)) {
            type.append("|");
            type.append("SEARCH_TYPE:");
            type.append(searchType);
        }

        // Example: key tv, category c and sort value s give filter=KEYWORD:<encoded
        // tv>|CATEGORY:c|SORT_KEY:s@SEARCH.
        type.append("@SEARCH");
        if (type.length() > 0) {
            appendParam("filter", type.toString());
        }
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setSid(String sid) {
        if (StringUtil.isEmpty(sid)) {
            return this;
        }
        appendParam("sid", sid);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setSortKeys(NameValuePair sorting) {
        if (sorting == null) {
            return this;
        }
        // A null pair is ignored; otherwise only its value is used.
        return setSortKeys(sorting.getValue());
    }

    @Override
    public PlpUrlParamsBuilder setSortKeys(String value) {
        if (StringUtil.isEmpty(value)) {
            return this;
        }
        appendParam("sortKeys", value);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setSourceType(String sourceType) {
        if (StringUtil.isNotEmpty(sourceType)) {
            appendParam("sourceType", sourceType);
        }
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setSwitchEmptyListToSingleOOS(String switchEmptyListToSingleOOS) {
        appendParam("switchEmptyListToSingleOOS", switchEmptyListToSingleOOS);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setTopDealSrl(String skuId) {
        // The skuId is sent under the key topDealSrl.
        appendParam("topDealSrl", skuId);
        return this;
    }

    @Override
    public PlpUrlParamsBuilder setUserPreferences(List<Pair<UserPreferenceType, List<String>>> preferenceTypeMapList) {
        if (CollectionUtil.isEmpty(preferenceTypeMapList)) {
            return this;
        }

        StringBuilder sb = new StringBuilder();
        for (Pair<UserPreferenceType, List<String>> pair : preferenceTypeMapList) {
            // Pairs whose list is null are skipped. Each kept pair becomes TYPE:list| with the
            // list in its string form.
            if (pair.getSecond() != null) {
                sb
                        .append(pair.getFirst().name())
                        .append(":")
                        .append(pair.getSecond())
                        .append("|");
            }
        }

        // Cuts the trailing '|'. If every pair was skipped, the builder is empty and no parameter
        // is added.
        if (StringUtil.isNotEmptyText(sb)) {
            appendParam("userPreferences", sb.substring(0, sb.lastIndexOf("|")));
        }

        return this;
    }

    @Override
    public PlpUrlParamsBuilder setWidgetName(String widget) {
        if (StringUtil.isNotEmpty(widget)) {
            appendParam("widgetName", widget);
        }

        return this;
    }

    @Override
    public PlpUrlParamsBuilder showSearchFilter(String value) {
        if (StringUtil.isEmpty(value)) {
            return this;
        }
        // Sent under the key searchFilter.
        appendParam("searchFilter", value);
        return this;
    }

    /**
     * The constant's name is the suffix that getUrl adds after '@'.
     */
    public enum Provider {
        DEFAULT,
        SEARCH,
        VENDOR
    }
}
