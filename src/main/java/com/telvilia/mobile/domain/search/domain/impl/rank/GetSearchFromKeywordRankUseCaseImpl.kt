/*
 * Turns a link's query string into a Search: the q, type and channel parameters become keyword,
 * autocomplete type and channel, filters are set to clear all, and a preset filter is carried over
 * only when a gate allows it. Any exception while reading parameters or building is logged and
 * yields null instead of propagating.
 */
package com.telvilia.mobile.domain.search.domain.impl.rank

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.domain.contract.rank.GetSearchFromKeywordRankUseCase
import com.telvilia.mobile.domain.search.dto.Search

private const val QUERY_KEY_Q = "q"
private const val QUERY_KEY_TYPE = "type"
private const val QUERY_KEY_CHANNEL = "channel"

class GetSearchFromKeywordRankUseCaseImpl(
        private val crashlyticsWrapper: CrashlyticsWrapper,
        private val linkParser: LinkParser
) : GetSearchFromKeywordRankUseCase {
    override fun invoke(linkVO: LinkVO, presetFilter: PreSelectedFilter?): Search? = try {
        val queryKeyword: String? = linkParser.getQueryParameter(linkVO.requestUri, QUERY_KEY_Q)
        val autoCompleteType: AutoComplete.Type? = AutoComplete.Type.findByName(linkParser.getQueryParameter(linkVO.requestUri, QUERY_KEY_TYPE))
        val queryChannel: String? = linkParser.getQueryParameter(linkVO.requestUri, QUERY_KEY_CHANNEL)
        // Requires both a valid fresh category filter and the chip category fresh search A/B flag;
        // a null presetFilter makes this false, so no preset filter is added.
        val shouldFresh = presetFilter?.isValidFreshCategoryFilter == true && CommonABTest.isChipCategoryFreshSearchEnabled()

        Search.Builder()
                .setKeyword(queryKeyword)
                .setAutoCompleteType(autoCompleteType)
                .setFilterResetType(FilterResetType.CLEAR_ALL)
                .setChannel(queryChannel)
                .addPreSelectedFilter(if (shouldFresh) presetFilter else null)
                .build()

    } catch (e: Exception) {
        // The caller receives null rather than an exception, so a bad link produces no Search.
        crashlyticsWrapper.logException(e)
        null
    }
}
