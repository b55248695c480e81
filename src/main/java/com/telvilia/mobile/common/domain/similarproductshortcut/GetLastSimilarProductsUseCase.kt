/*
 * Defines a query with no input for the most recently stored similar-products entry. It answers
 * either an empty marker or that entry's list, bottom sheet data and anchor entity, plus whether
 * it is the only stored entry.
 */
package com.telvilia.mobile.common.domain.similarproductshortcut

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.VoidRequest

interface GetLastSimilarProductsUseCase : SingleUseCase<VoidRequest, GetLastSimilarProductsUseCase.Result> {
    sealed interface Result {
        data object EmptyLastSimilarProducts : Result

        data class LastSimilarProducts(
            val list: List<Object>,
            val showRdsBottomSheetWithRemoteEntityListVO: ShowRdsBottomSheetWithRemoteEntityListVO,
            val anchorEntity: CommonListEntity,
            val isFirstStoredList: Boolean
        ) : Result
    }
}
