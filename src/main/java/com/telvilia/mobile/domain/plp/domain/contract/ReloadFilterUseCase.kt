/*
 * Defines the contract for a single-result use case that takes the current listing state plus
 * filter inputs and reports one outcome from a closed set. Callers build a Param, run the use
 * case, and branch on the Result variant.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.dto.widget.ViewToggleVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

/**
 * 필터 변경시 관련 데이터 취득 (상품목록, 필터 등)
 */
interface ReloadFilterUseCase : SingleUseCase<ReloadFilterUseCase.Param, ReloadFilterUseCase.Result> {
    /**
     * Only list, totalCount and isBrandShortcutVisible are non-null, and no field has a default,
     * so callers must pass every value explicitly.
     */
    data class Param(
            val requestUris: RequestUrisVO?,
            val sectionVO: SectionVO?,
            val asyncFilterGroupList: List<FilterGroup>?,
            val filterResetType: FilterResetType?,
            val filterData: FilterData?,
            val categoryVO: CategoryVO?,
            val campaignId: String?,
            val list: List<CommonListEntity>,
            val totalCount: Int,
            val isBrandShortcutVisible: Boolean,
            val navigators: List<String>?,
            val viewToggleList: List<ViewToggleVO>?
    ) : UseCaseContract.Request

    /**
     * Because Result is sealed, a when expression over it must cover all five variants.
     */
    sealed interface Result : UseCaseContract.Request {
        /**
         * Inside Result this object shadows Kotlin's Nothing type, so code here must write
         * Result.Nothing or kotlin.Nothing to be unambiguous.
         */
        object Nothing : Result
        //데이터 요청 실패
        object LoadFilterError : Result
        //필터 URL이 비어 있는 경우
        object FilterUrlIsEmpty : Result
        //필터 데이터 업데이트로 인한 상품 목록 변경
        data class UpdateProductListByFilter(val targetFilter: String) : Result
        /**
         * Here filterData is non-null, unlike in Param, while viewToggleList and scrollPosition
         * may still be null.
         */
        data class LoadFilterSuccess(
                val shortcutBars: List<FilterShortcutBar>,
                val filterData: FilterData,
                val list: List<CommonListEntity>,
                val viewToggleList: List<ViewToggleVO>?,
                val scrollPosition: Int?
        ) : Result
    }
}
