/*
 * Loads the write template by forwarding writeType and url to the feedback repository and
 * returning its Completable as is.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.CustomerFeedbackRepository
import io.reactivex.rxjava3.core.Completable

class LoadFeedbackWriteTemplateUseCaseImpl(
        private val repository: CustomerFeedbackRepository
) : LoadFeedbackWriteTemplateUseCase {
    override fun invoke(params: LoadFeedbackWriteTemplateUseCase.Params): Completable {
        // The repository takes writeType before url, which is the reverse of how the two appear in
        // this call's Params.
        return repository.loadFeedbackWriteTemplate(params.writeType, params.url)
    }
}
