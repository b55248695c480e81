/*
 * Copies paging and count data from an expansion deal list into the search result model, and takes
 * a divider message from a leading text divider banner.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelOnExpansionUseCase

class UpdateSearchResultModelOnExpansionUseCaseImpl(
    private val searchResultModel: SearchResultModel
) : UpdateSearchResultModelOnExpansionUseCase {

    override fun invoke(expansionDealList: DealListVO) {
        // Only the first entity is checked; an empty list or a non-banner first entity gives null.
        val bannerEntity = expansionDealList.getEntityList().firstOrNull() as? BannerEntity

        searchResultModel.setMatchedCount(expansionDealList.matchedCount)
        searchResultModel.setNextPageKey(expansionDealList.nextPageKey)
        searchResultModel.setCurrentKeyword(expansionDealList.getSearchId())

        bannerEntity?.let {
            // Other banner types leave the model's current divider message as it is.
            if (CommonViewType.TEXT_DIVIDER_BANNER == it.commonViewType) {
                searchResultModel.setDividerMessage(it.messageText)
            }
        }
    }
}
