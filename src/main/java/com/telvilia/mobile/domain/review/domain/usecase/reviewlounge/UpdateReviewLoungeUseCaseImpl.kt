/*
 * Refreshes the review lounge page: the URL builder composes the address from params.baseUrl, then
 * the repository loads it with the given interceptors.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewlounge

import com.telvilia.mobile.domain.review.data.repository.ReviewLoungeRepository
import io.reactivex.rxjava3.core.Completable

class UpdateReviewLoungeUseCaseImpl(private val urlParamsBuilder: ReviewLoungeUrlParamsBuilder,
                                    private val repository: ReviewLoungeRepository
) : UpdateReviewLoungeUseCase {

    override fun invoke(params: UpdateReviewLoungeUseCase.Params): Completable {
        // This must run before sb is read, because it replaces the builder, and reading first
        // would return the previous call's URL.
        urlParamsBuilder.setBaseUrl(params.baseUrl)
        val url = urlParamsBuilder.sb.toString()
        // An empty URL completes at once without calling the repository.
        return if (url.isEmpty()) {
            Completable.complete()
        } else {
            repository.loadPage(url, params.interceptors.toList())
        }
    }
}
