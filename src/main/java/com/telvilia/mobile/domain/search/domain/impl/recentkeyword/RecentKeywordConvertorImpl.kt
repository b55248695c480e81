/*
 * Turns a completed Search into a recent-keyword entry. The keyword and autocomplete type are
 * always copied. Category details from the first pre-selected filter are added only when that
 * filter passes hasValidPreSelectedFilter. A deeplink with subtitle and source data is added only
 * when the search asks to keep its filter query. The pre-selected filter itself is attached in
 * every case.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword

import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter
import com.telvilia.mobile.common.network.url.UriParameterUpdater
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.RecentKeywordConvertor
import com.telvilia.mobile.domain.search.dto.Search

class RecentKeywordConvertorImpl(
    private val uriParameterUpdater: UriParameterUpdater
) : RecentKeywordConvertor {

    /**
     * Sets channel=recent on the saved query, so the deeplink carries that channel in place of the
     * original one.
     */
    private fun withRecentChannel(url: String): String {
        return uriParameterUpdater.updateQueryParams(url, "channel", "recent")
    }

    /**
     * All four must hold: a non-empty value type, a category, a keyword that is not a redirect
     * type, and the search's save-filter flag.
     */
    private fun hasValidPreSelectedFilter(search: Search): Boolean {
        return !search.firstPreSelectedFilter?.valueType.isNullOrEmpty() &&
            search.firstPreSelectedFilter?.categoryVO != null &&
            !search.isRedirectKeywordType &&
            search.isSaveFilterInfo
    }

    override fun invoke(search: Search, filter: SchemeSearchFilter?): RecentKeywordWithCategoryVO {
        val preSelectedFilter = search.firstPreSelectedFilter
        val builder = RecentKeywordWithCategoryVO.Builder()
            .setKeyword(search.keyword)
            .setType(search.autoCompleteType)

        // A null filter already makes hasValidPreSelectedFilter return false; the explicit null
        // check lets preSelectedFilter be smart-cast for the calls below.
        if (preSelectedFilter != null && hasValidPreSelectedFilter(search)) {
            builder.setFilterValue(preSelectedFilter.newFilter?.value)
                .setCategoryTitle(preSelectedFilter.newFilter?.title)
                .setCategoryId(preSelectedFilter.categoryId)
                .setCampaignId(preSelectedFilter.newFilter?.campaignId)
                .setValueType(preSelectedFilter.valueType)
                .setSearchType(preSelectedFilter.searchOption?.type)
                .setSearchColor(preSelectedFilter.searchOption?.color)
        }

        val filterQuery = search.filterQuery
        // When this flag is off or the query is null, the entry gets no deeplink, subtitle,
        // sub-source type or AAC flag.
        if (search.saveFilterQueryInRecentKeywords && filterQuery != null) {
            builder.setDeeplink(withRecentChannel(filterQuery))
            builder.setSubTitle(search.recentKeywordSubtitle)
            builder.setSubSourceType(search.subSourceType)
            // True only when the scheme filter is non-null and has filters and the sub-source is
            // exactly "autocomplete_aac"; a null filter gives false.
            builder.setAACFilter(filter?.hasFilters() == true && search.subSourceType == "autocomplete_aac")
        }

        return builder.setPreSelectedFilter(preSelectedFilter).build()
    }
}
