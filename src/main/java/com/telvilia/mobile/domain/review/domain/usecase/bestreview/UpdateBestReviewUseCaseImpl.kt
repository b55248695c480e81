/*
 * Builds the paged best review URL and asks the repository to refresh from it, returning the
 * repository's Completable.
 */
package com.telvilia.mobile.domain.review.domain.usecase.bestreview

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.review.data.repository.BestReviewRepository

import io.reactivex.rxjava3.core.Completable

class UpdateBestReviewUseCaseImpl(
    private val bestReviewRepository: BestReviewRepository
) : UpdateBestReviewUseCase {
    override fun invoke(params: UpdateBestReviewUseCase.Params): Completable {
        // The AB flag only picks the path prefix, either the modular endpoint path or the plain
        // one. Both end in bestReview.
        val prefix = if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            "/modular/v1/endpoints/12963/v3/review/bestReview"
        } else {
            "/v3/review/bestReview"
        }

        // Example: with the flag off and pageIndex 2, the URL is
        // /v3/review/bestReview?page=2&size=30.
        val url = "$prefix?page=${params.pageIndex}&size=$ITEM_SIZE"
        val interceptors = params.interceptors ?: emptyList()
        return bestReviewRepository.updateBestReview(url, interceptors)
    }

    companion object {
        /**
         * Kept as a String because it is only spliced into the query text.
         */
        const val ITEM_SIZE = "30"
    }
}
