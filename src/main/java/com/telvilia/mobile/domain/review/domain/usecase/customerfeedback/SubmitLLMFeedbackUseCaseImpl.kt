/*
 * Requests LLM feedback by forwarding the review id and the feedback from Params to
 * ReviewLLMFeedbackRepository and returning its Completable, with no checks or mapping.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.ReviewLLMFeedbackRepository
import io.reactivex.rxjava3.core.Completable

class SubmitLLMFeedbackUseCaseImpl(
        private val reviewLLMFeedbackRepository: ReviewLLMFeedbackRepository
) : SubmitLLMFeedbackUseCase {
    override fun invoke(params: SubmitLLMFeedbackUseCase.Params): Completable {
        return reviewLLMFeedbackRepository.requestFeedback(params.reviewId, params.feedback)
    }
}
