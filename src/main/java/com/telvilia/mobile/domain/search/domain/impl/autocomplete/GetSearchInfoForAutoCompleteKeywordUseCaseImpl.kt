/*
 * Turns a chosen autocomplete or recent keyword into a Search request: resolveChannelAndFilter
 * first settles the channel and the pre-selected filter, then invoke feeds both into
 * Search.Builder together with the keyword's text and type.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.enums.Keyword
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetSearchInfoForAutoCompleteKeywordUseCase
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeRecentKeywordVO
import com.telvilia.mobile.domain.search.dto.Search

class GetSearchInfoForAutoCompleteKeywordUseCaseImpl(
    private val searchInfoRepository: SearchInfoRepository
) : GetSearchInfoForAutoCompleteKeywordUseCase {

    /** 채널과 적용할 사전 선택 필터를 결정. 필터가 없으면 키워드 종류에 따라 채널을 정합니다. */
    fun resolveChannelAndFilter(
        keyword: Keyword,
        preSelectedFilter: PreSelectedFilter?
    ): Pair<String, PreSelectedFilter?> {
        // An explicit filter wins; otherwise the first pre-selected filter of the stored search
        // info is used, and both may be null.
        val mergedPreSelectedFilters = preSelectedFilter
            ?: searchInfoRepository.getSearchInfo()?.firstPreSelectedFilter
        // With a filter, the channel comes from it; without one, the two recent keyword types map
        // to "recent" and every other keyword maps to "auto".
        val channel = if (mergedPreSelectedFilters != null) mergedPreSelectedFilters.channel
            else if (keyword is RecentKeywordWithCategoryVO || keyword is AutoCompleteAttributeRecentKeywordVO) "recent"
            else "auto"
        // A filter whose channel is null still falls back to "auto", so the returned channel is
        // never null.
        return Pair(channel ?: "auto", mergedPreSelectedFilters)
    }

    override fun invoke(
        keyword: Keyword,
        preSelectedFilter: PreSelectedFilter?,
        resultType: String?
    ): Search {
        val (channel, mergedPreSelectedFilters) = resolveChannelAndFilter(keyword, preSelectedFilter)

        // Filter reset CLEAR_ALL and the fixed result and source types are set on every call; the
        // buying-guide flag comes only from an AutoCompleteAttributeKeywordVO and is null for
        // other keyword types.
        return Search.Builder()
            .setKeyword(keyword.getKeyword())
            .setAutoCompleteType(keyword.getType())
            .setFilterResetType(FilterResetType.CLEAR_ALL)
            .setChannel(channel)
            .addPreSelectedFilter(mergedPreSelectedFilters)
            .setResultType("default")
            .setSourceType("search")
            .setShowBuyingGuide((keyword as? AutoCompleteAttributeKeywordVO)?.isBuyingGuide)
            .also {
                // applySearchInfo receives the builder after every fixed field is set and before
                // build, so any values it sets apply on top of them.
                applySearchInfo(it, keyword)
            }.build()
    }
}
