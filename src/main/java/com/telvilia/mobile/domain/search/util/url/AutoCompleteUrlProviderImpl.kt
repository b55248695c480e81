/*
 * Builds the request object and relative URLs for keyword auto-complete lookups and for the
 * recent-keyword page. Each GET builder starts from a fixed endpoint path, appends the keyword,
 * then adds optional parameters only when present: recent keywords joined by commas, membership
 * status, and a category filter written as the CATEGORY value type, a colon and the id. A category
 * id that is blank or equal to "0" is dropped, except on the recent-keyword URL, whose filter
 * depends on a feature flag instead. Callers get plain strings, not Uri objects.
 */
package com.telvilia.mobile.domain.search.util.url

import android.net.Uri
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.module.runFeature
import com.telvilia.mobile.domain.search.dto.AutoCompleteV1Request
import com.telvilia.mobile.domain.search.features.RecentKeywordPageFeatures

class AutoCompleteUrlProviderImpl : AutoCompleteUrlProvider {

    /**
     * V1 자동완성 요청 객체 생성 (빈 값이나 "0" 카테고리는 필터에서 제외)
     */
    override fun buildAutoCompleteV1Request(
        keyword: String,
        membershipStatus: String?,
        recentKeywords: List<String>?,
        filter: PreSelectedFilter?
    ): AutoCompleteV1Request {
        // Example: categoryId "123" gives "<valueType>:123", while null, "", "  " or "0" give
        // null, so the request carries no filter.
        val categoryFilter = filter?.categoryId
            ?.takeIf { it.isNotBlank() && it != "0" }
            ?.let { "${FilterValueType.CATEGORY.valueType}:$it" }

        // Arguments are positional, so their order must match the AutoCompleteV1Request
        // constructor; the last three are always null here.
        return AutoCompleteV1Request(keyword, categoryFilter, recentKeywords, membershipStatus, null, null, null)
    }

    /**
     * GET 방식용 URL 생성
     */
    override fun getAutoCompleteUrl(
        keyword: String,
        lastInputs: String,
        membershipStatus: String?,
        recentKeywords: List<String>?,
        filter: PreSelectedFilter?
    ): String {
        // appendQueryParameter percent-encodes each value, so a keyword with spaces or '&' stays a
        // single parameter.
        val builder = Uri.parse("/modular/v1/endpoints/12597/v4/auto-completes").buildUpon()
            .appendQueryParameter("keyword", keyword)
            .appendQueryParameter("lastInputs", lastInputs)

        // An empty list is skipped like null; ["a","b"] is joined to "a,b" before encoding.
        recentKeywords?.takeIf { it.isNotEmpty() }?.let {
            builder.appendQueryParameter("recentKeywords", it.joinToString(","))
        }
        membershipStatus?.let {
            builder.appendQueryParameter("membershipStatus", it)
        }
        filter?.categoryId?.takeIf { it.isNotBlank() && it != "0" }?.let {
            builder.appendQueryParameter("filter", "${FilterValueType.CATEGORY.valueType}:$it")
        }

        return builder.toString()
    }

    /**
     * V1 자동완성 API URL
     */
    override fun getAutoCompleteV1Url(): String {
        // Takes no arguments and returns the bare path, unlike the GET builders that carry query
        // parameters.
        return "/modular/v1/endpoints/12913/v1/autocomplete"
    }

    /**
     * V1 자동완성 API URL (GET 방식)
     */
    override fun getAutoCompleteV1UrlForGet(
        keyword: String,
        membershipStatus: String?,
        recentKeywords: List<String>?,
        filter: PreSelectedFilter?
    ): String {
        // Same optional-parameter rules as getAutoCompleteUrl, on a different endpoint and without
        // lastInputs.
        val builder = Uri.parse("/modular/v1/endpoints/12994/v1/autocomplete").buildUpon()
            .appendQueryParameter("keyword", keyword)

        recentKeywords?.takeIf { it.isNotEmpty() }?.let {
            builder.appendQueryParameter("recentKeywords", it.joinToString(","))
        }
        membershipStatus?.let {
            builder.appendQueryParameter("membershipStatus", it)
        }
        filter?.categoryId?.takeIf { it.isNotBlank() && it != "0" }?.let {
            builder.appendQueryParameter("filter", "${FilterValueType.CATEGORY.valueType}:$it")
        }

        return builder.toString()
    }

    /**
     * 최근 검색어 스타일 URL 생성
     */
    override fun getRecentKeywordStyleUrl(filter: PreSelectedFilter?): String {
        // Adds the "@" segment, which appendPath encodes, and isRecentSearch=true; any category
        // filter is added below.
        val tagBuilder = Uri.parse("/v3/auto-completes/").buildUpon()
            .appendPath("@")
            .appendQueryParameter("isRecentSearch", "true")

        // Whether the category filter is appended depends on runFeature and this flag.
        runFeature(RecentKeywordPageFeatures.isSetCustomHintOnRecentKeywordPageEnabled()) {
            appendCategoryFilter(filter, tagBuilder)
        }

        return tagBuilder.toString()
    }

    /**
     * Appends the filter for any non-null categoryId; blank and "0" values are not removed here.
     */
    private fun appendCategoryFilter(filter: PreSelectedFilter?, builder: Uri.Builder) {
        filter?.categoryId?.let {
            val categoryFilter = "${FilterValueType.CATEGORY.valueType}:$it"
            builder.appendQueryParameter("filter", categoryFilter)
        }
    }
}
