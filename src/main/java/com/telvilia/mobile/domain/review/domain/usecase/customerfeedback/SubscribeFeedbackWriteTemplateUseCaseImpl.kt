/*
 * Returns the feedback repository's write-template Observable with no mapping or filtering; the
 * VoidRequest parameter carries nothing and is not read.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.CustomerFeedbackRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeFeedbackWriteTemplateUseCaseImpl(
        private val repository: CustomerFeedbackRepository
) : SubscribeFeedbackWriteTemplateUseCase {
    override fun invoke(params: VoidRequest): Observable<*> {
        // Because the element type is star, subscribers need a cast to use typed values.
        return repository.subscribeFeedbackWriteTemplate()
    }
}
