/*
 * Declares a one-shot use case that switches the product list between view types. Param carries a
 * nullable current type, the requested new type and the current entities. Each Result reports the
 * resulting view type and whether the user chose it, and the subtype tells whether the list is
 * empty.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface ChangeViewTypeUseCase : SingleUseCase<ChangeViewTypeUseCase.Param, ChangeViewTypeUseCase.Result> {
    sealed interface Result : UseCaseContract.Response {
        val viewType: CommonViewType
        val isUserSelectedViewType: Boolean

        data class ListIsEmpty(override val viewType: CommonViewType, override val isUserSelectedViewType: Boolean) : Result
        /**
         * Only the non-empty case carries a list. Its star-projected type means consumers must
         * cast the elements before using them as CommonListEntity or any other type.
         */
        data class ListIsNotEmpty(override val viewType: CommonViewType, override val isUserSelectedViewType: Boolean, val list: List<*>) : Result
    }

    data class Param(val currentViewType: CommonViewType?, val newViewType: CommonViewType, val list: List<CommonListEntity>) : UseCaseContract.Request
}
