/*
 * Looks up the SRL URL for the given page key and asks the repository to refresh from it,
 * returning that Completable.
 */
package com.telvilia.mobile.domain.review.domain.usecase.coupangsrl

import com.telvilia.mobile.domain.review.data.repository.ReviewCoupangSrlRepository
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider

import io.reactivex.rxjava3.core.Completable

class UpdateCoupangSrlUseCaseImpl(
    private val reviewUrlProvider: ReviewUrlProvider,
    private val reviewCoupangSrlRepository: ReviewCoupangSrlRepository
) : UpdateCoupangSrlUseCase {
    override fun invoke(params: UpdateCoupangSrlUseCase.Params): Completable {
        val url = reviewUrlProvider.getCoupangSrlUrl(params.pageKey)
        // A null or empty URL completes at once without touching the repository, so subscribers
        // see success instead of an error. Otherwise the interceptors are copied into a new List.
        return if (url.isNullOrEmpty()) {
            Completable.complete()
        } else {
            reviewCoupangSrlRepository.updateCoupangSrl(url, params.interceptors.toList())
        }
    }
}
