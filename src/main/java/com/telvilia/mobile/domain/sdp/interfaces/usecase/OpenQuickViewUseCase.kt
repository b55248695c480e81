/*
 * Declares the quick-view use case contract. A Param of nullable inputs goes in, and a single
 * Result comes out: either Fail or Success carrying a ProductDetail.
 */
package com.telvilia.mobile.domain.sdp.interfaces.usecase

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.sdp.QuickViewVO
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewLandingParam
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface OpenQuickViewUseCase : SingleUseCase<OpenQuickViewUseCase.Param, OpenQuickViewUseCase.Result>{
    companion object {
        /**
         * Both messages travel as Single errors, not as Fail results; Fail is kept for a failed
         * request.
         */
        const val ERROR_NO_QUICK_VIEW_INFO = "miss quick view info"
        const val ERROR_NOT_READY_OR_DATA_TYPE = "request is not ready or data type is wrong"
    }

    data class Param(
        val quickViewVO: QuickViewVO?,
        val quickViewLandingParam: QuickViewLandingParam?,
        val logging: LoggingVO?
    ): UseCaseContract.Request

    sealed interface Result : UseCaseContract.Response {
        object Fail : Result
        data class Success(val result: ProductDetail) : Result
    }
}
