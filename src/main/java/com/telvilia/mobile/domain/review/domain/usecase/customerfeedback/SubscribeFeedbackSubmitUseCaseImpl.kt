/*
 * Returns the repository's submit-form Observable unchanged, typed as Observable of star so the
 * element type is not checked here; the VoidRequest argument is unused.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.CustomerFeedbackRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeFeedbackSubmitUseCaseImpl(
        private val repository: CustomerFeedbackRepository
) : SubscribeFeedbackSubmitUseCase {
    override fun invoke(params: VoidRequest): Observable<*> {
        return repository.subscribeSubmitFeedbackForm()
    }
}
