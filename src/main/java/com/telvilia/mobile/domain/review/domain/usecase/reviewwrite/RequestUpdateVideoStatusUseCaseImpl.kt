/*
 * Forwards a video status update to the write repository and returns its Single as is.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.data.repository.ReviewWriteRepository
import io.reactivex.rxjava3.core.Single

class RequestUpdateVideoStatusUseCaseImpl(private val repository: ReviewWriteRepository) : RequestUpdateVideoStatusUseCase {

    override fun invoke(params: RequestUpdateVideoStatusUseCase.Params): Single<ReviewContentVO> {
        // Nulls in reviewId, token or videoInfo are passed on without checks. The interceptor is
        // wrapped in a one-element list, as in the other write use cases here.
        return repository.requestUpdateVideoStatus(params.reviewId, params.token, params.videoInfo, listOf(params.interceptor))
    }
}
