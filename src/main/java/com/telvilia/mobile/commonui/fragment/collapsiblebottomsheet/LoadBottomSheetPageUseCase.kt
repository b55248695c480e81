/*
 * Contract for loading a bottom sheet page. A URL goes in and one Result comes out: page data, an
 * empty list that carries only its logging, or an error with no details.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

internal interface LoadBottomSheetPageUseCase :
    SingleUseCase<LoadBottomSheetPageUseCase.Param, LoadBottomSheetPageUseCase.Result> {

    data class Param(val url: String) : UseCaseContract.Request

    sealed interface Result : UseCaseContract.Response {
        data class PageData(val dealListVO: DealListVO?) : Result
        object Error : Result
        data class EmptyList(val logging: LoggingVO?) : Result
    }
}
