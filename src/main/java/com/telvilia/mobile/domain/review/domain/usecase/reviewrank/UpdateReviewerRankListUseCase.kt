/*
 * Completable use case contract for refreshing the reviewer rank list at a page index, with
 * optional interceptors.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewrank

import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface UpdateReviewerRankListUseCase : CompletableUseCase<UpdateReviewerRankListUseCase.Params> {
    data class Params(val pageIndex: Int, val interceptors: List<*>?)
}
