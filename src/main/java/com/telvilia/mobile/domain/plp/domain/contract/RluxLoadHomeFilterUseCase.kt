/*
 * Declares a single-result use case that takes a deal list and an optional load type from
 * LoadRluxHomeListUseCase, and answers with either Success or the Error object.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface RluxLoadHomeFilterUseCase : SingleUseCase<RluxLoadHomeFilterUseCase.Params, RluxLoadHomeFilterUseCase.Result> {
    data class Params(
        val data: DealListVO,
        val loadType: LoadRluxHomeListUseCase.LoadType?
    ): UseCaseContract.Request

    sealed interface Result : UseCaseContract.Response {
        /**
         * Shortcut bars, filter data and the item list are non-null and only viewToggleList may be
         * null; the lists are star-projected, so callers must cast their elements.
         */
        data class Success(
            val shortcutBars: List<*>,
            val filterData: FilterData,
            val list: List<*>,
            val viewToggleList: List<*>?
        ) : Result

        data object Error : Result
    }
}
