/*
 * Returns ReviewLLMFeedbackRepository's feedback-result Observable unchanged and ignores the
 * VoidRequest; SubmitLLMFeedbackUseCaseImpl drives that same repository through requestFeedback.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.ReviewLLMFeedbackRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeLLMFeedbackUseCaseImpl(
        private val reviewLLMFeedbackRepository: ReviewLLMFeedbackRepository
) : SubscribeLLMFeedbackUseCase {
    override fun invoke(params: VoidRequest): Observable<*> {
        return reviewLLMFeedbackRepository.subscribeFeedbackResult()
    }
}
