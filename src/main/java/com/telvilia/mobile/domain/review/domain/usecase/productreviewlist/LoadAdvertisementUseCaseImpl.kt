/*
 * Loads an advertisement for the review list through the repository and rejects requests that lack
 * a usable url.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.advertising.dto.AdRequestVO
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListRepository
import io.reactivex.rxjava3.core.Single

class LoadAdvertisementUseCaseImpl(
    private val repository: ProductReviewListRepository
) : LoadAdvertisementUseCase {
    override fun invoke(params: AdRequestVO): Single<Any> {
        val validUrl = params.url?.takeIf { it.isNotEmpty() }

        // A null or empty url yields a Single that fails with EmptyUrlError, so subscribers get
        // onError instead of a repository call.
        return validUrl?.let {
            repository.loadAdvertisement(
                it,
                params.payload
            )
        } ?: Single.error(EmptyUrlError())
    }
}
