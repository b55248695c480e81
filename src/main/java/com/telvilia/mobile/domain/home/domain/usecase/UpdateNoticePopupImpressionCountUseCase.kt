/*
 * Contract for a single-result use case that takes a notice popup's exposure strategy and reports
 * whether its impression count was updated; both results are singleton objects.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.domain.home.dto.ExposureStrategy
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface UpdateNoticePopupImpressionCountUseCase :
    SingleUseCase<UpdateNoticePopupImpressionCountUseCase.Param, UpdateNoticePopupImpressionCountUseCase.Result> {

    data class Param(
        val exposureStrategy: ExposureStrategy
    ): UseCaseContract.Request

    sealed interface Result: UseCaseContract.Response {
        object UpdateNoticePopupImpressionCountSuccess: Result
        object UpdateNoticePopupImpressionCountFailed: Result
    }

}
