/*
 * Decides whether a finished search belongs in the recent-keyword list, and if so converts it,
 * together with the repository's current scheme filter, into a stored entry. A remote feature flag
 * gates the check: while the flag is off, every search is stored.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.AddRecentKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.RecentKeywordConvertor
import com.telvilia.mobile.domain.search.dto.Search
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient

class AddRecentKeywordUseCaseImpl(
    private val convertor: RecentKeywordConvertor,
    private val repository: RecentSearchListRepository,
    private val filterRepository: SearchFilterRepository
) : AddRecentKeywordUseCase {

    private fun shouldStoreKeyword(search: Search): Boolean {
        val featureFlagValue = FeatureFlagClient.getInstance().getBooleanValue(featureFlag, false)
        if (!featureFlagValue) {
            return true
        }

        // Blank channels and "unknown" in any letter case both become null. For example, "Unknown"
        // is dropped here, while "filter" goes on to the when below.
        val channel = search.channel?.ifBlank { null }?.takeIf { !it.equals("unknown", true) }
        if (channel == null) {
            return false
        }

        // Only the exact, case-sensitive "filter" is rejected, so a channel of "Filter" would
        // still be stored.
        return when (channel) {
            "filter" -> false
            else -> true
        }
    }


    override fun invoke(search: Search) {
        if (shouldStoreKeyword(search)) {
            // The scheme filter is read at the moment of storing, so the entry reflects the
            // repository's current filter state.
            repository.addKeyword(convertor.invoke(search, filterRepository.schemeSearchFilter))
        }
    }

    companion object {
        const val featureFlag = "SRP-Mobile-Search-Avoid-Storing-Unknown-Query-Channel"
    }
}
