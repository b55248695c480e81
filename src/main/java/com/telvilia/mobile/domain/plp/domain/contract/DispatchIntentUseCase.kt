/*
 * Defines the contract for a use case that turns an interaction with a list item into one outcome
 * for the caller to act on. A Param bundles the item, its view provider, the event position and
 * the page context. The observable use case then emits Result values drawn from a closed set of
 * variants.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.commonui.widget.util.ViewProvider
import com.telvilia.mobile.foundation.arch.ObservableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface DispatchIntentUseCase: ObservableUseCase<DispatchIntentUseCase.Param, DispatchIntentUseCase.Result> {

    /**
     * Only listItemEntity, provider, eventPosition, categoryId, plpType and campaignId are
     * required. Every other context field is nullable, so implementations must handle each one
     * being absent.
     */
    data class Param(
        val listItemEntity: CommonListEntity,
        val provider: ViewProvider,
        val eventPosition: Int,
        val categoryId: String,
        val plpType: PlpType,
        val firstDepthCategory: CategoryTabVO?,
        val categoryVO: CategoryVO?,
        val sectionVO: SectionVO?,
        val campaignId: String,
        val filterData: FilterData?,
        val pageTitle: String?,
        val similarProductsWidgetEntity: MixedProductGroupEntity?,
        val searchId: String?,
    ) : UseCaseContract.Request

    /**
     * Sealed, so a when over Result can be exhaustive, and adding a variant forces every such when
     * to handle it.
     */
    sealed interface Result : UseCaseContract.Response {
        object Nothing : Result
        data class StoreFSP(
            val entityForFindSimilarProducts: ProductVitaminEntity?
        ) : Result
        object EntityIsNotFSP : Result
        object FSPIsAlreadyContained : Result
        data class MoveToDetail(
            val listItemEntity: ProductBannerEntity,
            val intentExtraDTO: ExtraDTO,
        ) : Result
        data class MoveToSchemeHandler(
            val customScheme: String
        ) : Result

    }
}
