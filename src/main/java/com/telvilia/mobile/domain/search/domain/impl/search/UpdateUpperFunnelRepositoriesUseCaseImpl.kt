/*
 * Packages a "shopping_page" deal list response together with the current search state into an
 * UpperFunnelData and stores it in UpperFunnelRepository. Keyword, category and campaign come from
 * SearchInfoRepository, filter strings come from SearchFilterRepository, and vehicle, gender tab
 * and loyalty come from SearchResultModel. Any other result type leaves the repository untouched.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.SpaceEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.search.data.datasource.upperfunnel.UpperFunnelRepository
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateUpperFunnelRepositoriesUseCase
import com.telvilia.mobile.domain.search.dto.UpperFunnelData

class UpdateUpperFunnelRepositoriesUseCaseImpl(
    private val upperFunnelRepository: UpperFunnelRepository,
    private val searchResultModel: SearchResultModel,
    private val searchFilterRepository: SearchFilterRepository,
    private val searchInfoRepository: SearchInfoRepository
) : UpdateUpperFunnelRepositoriesUseCase {

    override fun invoke(dealListResponse: DealListVO) {
        // For "shopping_page" the response's own dealList is changed in place: a SpaceEntity(1) is
        // appended and the same list is used. Ten deals therefore become 11 entries, and calling
        // this twice on one response appends two spacers. Any other type gives an empty list.
        val dealEntities =
            if ("shopping_page" == dealListResponse.resultType) dealListResponse.dealList.also { list ->
                list.add(
                    SpaceEntity(1)
                )
            }
            else emptyList()

        // The appended spacer means a "shopping_page" list is never empty here, so this block runs
        // exactly for that result type.
        if (dealEntities.isNotEmpty()) {
            // A null keyword is stored as an empty string.
            val searchKeyword = searchInfoRepository.getKeyword() ?: ""
            val selectedFilterParam = searchFilterRepository.getSelectedFilterString()
            val selectedParam = searchFilterRepository.getSelectedParamString()
            val categoryId = searchInfoRepository.getCategoryId()
            val vehicleId = searchResultModel.getVehicleId()
            val campaignId = searchInfoRepository.getCampaignId()
            val genderTabKey = searchResultModel.getGenderTabKey()
            val loyalty = searchResultModel.isLoyaltyMember
            val upperFunnelData = UpperFunnelData(
                dealEntities,
                searchKeyword,
                selectedFilterParam,
                selectedParam,
                categoryId,
                genderTabKey,
                vehicleId,
                campaignId,
                loyalty
            )

            if ("shopping_page" == dealListResponse.resultType)
                // The visible count includes the spacer, so 10 deals give 11.
                upperFunnelRepository.updateVisibleItemsCount(dealEntities.size)
            else
                upperFunnelRepository.updateVisibleItemsCount(3)
            // The count is set before the funnel data itself is stored.
            upperFunnelRepository.updateFunnelData(upperFunnelData)
        }
    }
}
