/*
 * Submits the form by handing the url, JSON body and interceptor list unchanged to the feedback
 * repository, and returns the repository's own Completable without adding any operators.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.CustomerFeedbackRepository
import io.reactivex.rxjava3.core.Completable

class SubmitFeedbackFormUseCaseImpl(
        private val repository: CustomerFeedbackRepository
) : SubmitFeedbackFormUseCase {
    override fun invoke(params: SubmitFeedbackFormUseCase.Params): Completable {
        return repository.submitFeedbackForm(params.url, params.body, params.interceptors)
    }
}
