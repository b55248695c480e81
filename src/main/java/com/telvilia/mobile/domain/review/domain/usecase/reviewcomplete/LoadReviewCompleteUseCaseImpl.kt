/*
 * Use case that hands a URL and a list of interceptor classes to the review-complete repository
 * and returns whatever its load call returns.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete

import com.telvilia.mobile.domain.review.data.repository.reviewcomplete.ReviewCompleteRepository

class LoadReviewCompleteUseCaseImpl(private val reviewCompleteRepository: ReviewCompleteRepository) : LoadReviewCompleteUseCase{
    override fun invoke(url: String, interceptors: List<Class<out SourceInterceptor>>) =
        reviewCompleteRepository.loadReviewComplete(url, interceptors)
}
