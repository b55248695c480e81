/*
 * Refreshes one page of the reviewer rank list. When the AB test flag is on, the base path is a
 * fixed endpoint; otherwise it comes from the URL repository. Page and size query parameters are
 * then appended, and the rank repository loads the result.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewrank

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.review.data.repository.ReviewUrlRepository
import com.telvilia.mobile.domain.review.data.repository.ReviewerRankRepository
import io.reactivex.rxjava3.core.Completable

class UpdateReviewerRankListUseCaseImpl(private val rankRepository: ReviewerRankRepository,
                                        private val urlRepository: ReviewUrlRepository
) : UpdateReviewerRankListUseCase {

    override fun invoke(params: UpdateReviewerRankListUseCase.Params): Completable {
        val baseUrl: String
        if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            baseUrl = "/modular/v1/endpoints/12969/v3/reviewer/top"
        } else {
            val urlOrEmpty = urlRepository.reviewerRankUrl
            // With no stored rank URL, the call completes at once and makes no request.
            if (urlOrEmpty.isNullOrEmpty()) {
                return Completable.complete()
            } else {
                baseUrl = urlOrEmpty
            }
        }

        // For pageIndex 2 with the flag on, this yields
        // /modular/v1/endpoints/12969/v3/reviewer/top?page=2&size=30. Null interceptors become an
        // empty list.
        val url = baseUrl + "?page=" + params.pageIndex.toString() + "&size=" + ITEM_SIZE
        return rankRepository.updateReviewRankList(url, params.interceptors ?: listOf())
    }

    companion object {
        /**
         * Page size added to the query of each rank request.
         */
        const val ITEM_SIZE = "30"
    }
}
