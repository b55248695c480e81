/*
 * Declares the input for updating stored similar-products info: a required deal list plus optional
 * bottom sheet data and an optional anchor entity. The use case reports only completion or an
 * error.
 */
package com.telvilia.mobile.common.domain.similarproductshortcut

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface UpdateSimilarProductsInfoUseCase : CompletableUseCase<UpdateSimilarProductsInfoUseCase.Param> {
    data class Param(
        val dealListVO: DealListVO,
        val showRdsBottomSheetWithRemoteEntityListVO: ShowRdsBottomSheetWithRemoteEntityListVO?,
        val anchorEntity: CommonListEntity?
    )
}
