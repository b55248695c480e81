/*
 * Defines the notice popup use case: invoking it emits a Success with the popup request url,
 * optional exposure strategy and delay, or completes empty when no popup applies.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.domain.home.dto.ExposureStrategy
import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import io.reactivex.rxjava3.core.Maybe

interface RequestNoticePopupUseCase: UseCase {
    operator fun invoke(): Maybe<Result>

    interface Result : UseCaseContract.Response {
        data class Success(val noticePopupRequestUrl: String,
                           val exposureStrategy: ExposureStrategy?,
                           val delay: Long?) : RequestNoticePopupUseCase.Result
    }
}
