/*
 * Turns a click on a product that carries a MoveToProductDetailVO into a SearchRouterEvent. It
 * records the keyword thumbnail in recent searches, returns MoveToLogin when an adult-auth policy
 * applies to a user who is not logged in, and registers the product for the find-similar-products
 * add-to-cart check. Otherwise it returns a product-detail event whose ExtraDTO carries the
 * selected filters, view type, category, sub source type, rank, screen name and image size.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.landing

import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SizeVO
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker
import com.telvilia.mobile.domain.search.abtest.SearchABTest
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailUsingActionUseCase
import com.telvilia.mobile.domain.search.dto.Search
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent
import com.telvilia.mobile.domain.search.presentation.view.search.SearchRedesignActivity

class MoveToProductDetailUsingActionUseCaseImpl(
    private val recentSearchListRepository: RecentSearchListRepository,
    private val searchInfoRepository: SearchInfoRepository,
    private val searchFilterRepository: SearchFilterRepository,
    private val deviceUser: DeviceUser,
    private val searchResultModel: SearchResultModel,
    private val findSimilarProductsAddToCartChecker: FindSimilarProductsAddToCartChecker
) : MoveToProductDetailUsingActionUseCase {
    override fun invoke(
        actionData: MoveToProductDetailVO,
        entity: LegoProductEntity,
        toggleViewType: CommonViewType,
        pdpImageSize: SizeVO?
    ): SearchRouterEvent {

        // Runs before the login check, so the recent-keyword image is saved even when the result
        // is MoveToLogin.
        saveRecentlyViewedKeyword(actionData)

        // A null or empty policy skips the check. Only a non-empty policy combined with a user who
        // is not logged in returns early, and no ExtraDTO is built in that case.
        actionData.adultAuthPolicy?.let {
            if (it.isNotEmpty() and !deviceUser.isCoupangLogin)
                return SearchRouterEvent.MoveToLogin
        }

        // Similar-item recommendation clicks skip this. For other clicks, the id is registered
        // only when trySetAsyncEntity accepts the entity and the id is neither null nor empty.
        if (!actionData.isSimilarItemRecommendationProduct) {
            if (searchResultModel.trySetAsyncEntity(entity)) {
                actionData.id?.apply {
                    if (isNotEmpty())
                        findSimilarProductsAddToCartChecker.putFspProductId(this)
                }
            }
        }

        // Sub source type precedence: the action data's value (read only when the cheapest-option
        // A/B test is on and it is non-empty), then the entity's displayItemVO value, then the
        // search info's value. For example, with the test off, entity "ads" and search "srp", the
        // result is "ads".
        val searchInfo: Search? = searchInfoRepository.getSearchInfo()
        var subSourceType: String? = searchInfo?.subSourceType
        var pdpSubSourceType: String? = entity.displayItemVO?.subSourceType
        var actionDataSubSourceType: String? = null

        if (SearchABTest.isCheapestOptionEnabled()) {
            actionDataSubSourceType = actionData.subSourceType
        }

        if (!actionDataSubSourceType.isNullOrEmpty())
            subSourceType = actionData.subSourceType
        else if (!pdpSubSourceType.isNullOrEmpty())
            subSourceType = pdpSubSourceType

        // For similar-item recommendations, the clicked view type and rank come from the action
        // data; otherwise they come from the entity. The rank is turned into a string.
        val extra = ExtraDTO.Builder()
            .withSelectedFilters(searchFilterRepository.getSelectedParamString())
            .withToggleViewType(resolveViewTypeName(toggleViewType))
            .withViewTypeOfClickedProduct(
                if (actionData.isSimilarItemRecommendationProduct)
                    actionData.clickedItemViewType
                else
                    entity.subViewTypeValue
            )
            .withCategoryId(searchInfoRepository.getCategoryId())
            .withSubSourceType(subSourceType)
            .withRank(
                if (actionData.isSimilarItemRecommendationProduct)
                    "${actionData.rank}"
                else
                    "${entity.rank}"
            )
            .withNameOfScreenWhereProductIsClicked(SearchRedesignActivity::class.simpleName)
            .withProductImageSize(pdpImageSize)
            .build()
        return SearchRouterEvent.MoveToProductDetailsByActionData(actionData, extra)
    }

    /**
     * Saves only when both the keyword and the image are non-empty, tagging the image as recently
     * viewed.
     */
    private fun saveRecentlyViewedKeyword(param: MoveToProductDetailVO) {
        val keyword = param.searchKeyword
        val image = param.recentKeywordImage
        if (!keyword.isNullOrEmpty() && !image.isNullOrEmpty())
            recentSearchListRepository.addImageToRecentKeyword(keyword, image, RECENTLY_VIEWED_IMAGE_TYPE)
    }

    /**
     * Default view types map to "srp_list" and grid types to "srp_grid". Every other type maps to
     * an empty string. The default check runs first, so a type that passes both checks counts as a
     * list.
     */
    private fun resolveViewTypeName(viewType: CommonViewType): String {
        return if (CommonViewType.isDefaultType(viewType))
            "srp_list"
        else if (CommonViewType.isGridType(viewType))
            "srp_grid"
        else
            ""
    }

    companion object {
        private const val RECENTLY_VIEWED_IMAGE_TYPE = "recentlyViewed"
    }
}
