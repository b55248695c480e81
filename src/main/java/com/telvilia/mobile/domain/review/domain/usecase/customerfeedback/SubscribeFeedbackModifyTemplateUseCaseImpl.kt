/*
 * Exposes the feedback repository's modify-template stream as an Observable whose element type is
 * erased to star; the VoidRequest argument is never read.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.CustomerFeedbackRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeFeedbackModifyTemplateUseCaseImpl(
        private val repository: CustomerFeedbackRepository
) : SubscribeFeedbackModifyTemplateUseCase {
    override fun invoke(params: VoidRequest): Observable<*> {
        // Each call returns whatever Observable the repository hands back, so any sharing or
        // replay between subscribers is decided by the repository.
        return repository.subscribeFeedbackModifyTemplate()
    }
}
