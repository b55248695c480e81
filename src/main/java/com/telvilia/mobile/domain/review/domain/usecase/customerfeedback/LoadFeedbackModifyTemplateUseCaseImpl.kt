/*
 * Loads the modify template by passing each Params field, in declaration order, straight to the
 * feedback repository and returning that repository's Completable unchanged.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.CustomerFeedbackRepository
import io.reactivex.rxjava3.core.Completable

class LoadFeedbackModifyTemplateUseCaseImpl(
        private val repository: CustomerFeedbackRepository
) : LoadFeedbackModifyTemplateUseCase {
    override fun invoke(params: LoadFeedbackModifyTemplateUseCase.Params): Completable {
        // Nothing is checked here, so a null entryPageName or null entries in interceptors reach
        // the repository as given.
        return repository.loadFeedbackModifyTemplate(params.url, params.reviewId, params.writeType, params.entryPageName, params.interceptors)
    }
}
