/*
 * Defines the request and response types of an observable use case: a Param snapshot of a product
 * listing screen goes in, and values of the sealed Result hierarchy come out for the caller to
 * handle. Param carries the current list, paging, category, filter and tracking data. Result
 * splits into data classes that carry lists, positions, filters or nudging values, and into
 * objects that carry no data.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.WishButtonVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.foundation.arch.ObservableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

/**
 * Param and Result are bound as the use case's type arguments, so an implementation takes exactly
 * Param and emits only Result subtypes.
 */
interface ResumeProductListUseCase : ObservableUseCase<ResumeProductListUseCase.Param, ResumeProductListUseCase.Result> {

    /**
     * Only the nullable fields may be absent; list, firstPageListSize, plpType, pvId, webEventId
     * and isRdsProductUnitViewType are always supplied, though list may be empty.
     */
    data class Param(
        val requestUris: RequestUrisVO?,
        val list: List<CommonListEntity>,
        val firstPageListSize: Int,
        val categoryVO: CategoryVO?,
        val sectionVO: SectionVO?,
        val filterData: FilterData?,
        val plpType: PlpType,
        val firstDepthCategory: CategoryTabVO?,
        val pageTitle: String?,
        val trAid: String?,
        val pvId: String,
        val webEventId: IWebEventId,
        val categoryType: String?,
        val entityForFindSimilarProducts: ProductVitaminEntity?,
        val similarProductsWidgetEntity: MixedProductGroupEntity?,
        val selectedViewType: CommonViewType?,
        val isRdsProductUnitViewType: Boolean
    ) : UseCaseContract.Request

    /**
     * Result is sealed, so a when over it can be exhaustive without an else branch, and adding a
     * variant makes each such when handle it.
     */
    sealed interface Result : UseCaseContract.Response {

        data class GetSubscribeStateSuccess(
            val wishButtonVO: WishButtonVO?
        ) : Result

        /**
         * Here list is nullable, unlike the other list-carrying variants, and every List<*> loses
         * its element type, so readers must cast the elements.
         */
        data class LoadAsyncListSuccess(
            val list: List<*>?,
            val scrollPosition: Int
        ) : Result

        data class LoadAsyncListError(
            val list: List<*>
        ) : Result

        data class RefreshList(
            val targetFilter: String?
        ) : Result

        /**
         * Nothing here bounds indexForInsert to the size of list.
         */
        data class LoadFindSimilarProductSuccess(
            val list: List<*>,
            val indexForInsert: Int,
            val similarProductsWidgetEntity: MixedProductGroupEntity
        ) : Result

        /**
         * LoadError and ResponseIsEmpty have the same fields, so only the type tells them apart.
         */
        data class LoadError(
            val list: List<*>,
            val isRemoved: Boolean
        ) : Result

        data class ResponseIsEmpty(
            val list: List<*>,
            val isRemoved: Boolean
        ) : Result

        data class LoyaltyRefresh(
            val filterResetType: FilterResetType,
            val targetFilter: String?
        ) : Result

        /**
         * Objects are singletons with no data; match them with is or ==.
         */
        object LoyaltyRefreshOptional : Result

        data class ResumeMessageboxNudgingSuccess(
            val messageBoxNudgingVO: MessageBoxNudgingVO?
        ) : Result

        data class DiscountBottomFloatingLoaded(
            val messageBoxNudgingVO: MessageBoxNudgingVO?
        ) : Result

        data class SlidingMessageboxNudgingLoaded(
            val messageBoxNudgingVO: MessageBoxNudgingVO?
        ) : Result

        object EntityIsAlreadyLoaded : Result

        object EntityIsNotFSP : Result

        object Resume : Result

        /**
         * Inside Result's body the name Nothing refers to this object, not kotlin.Nothing.
         */
        object Nothing : Result
    }

}
