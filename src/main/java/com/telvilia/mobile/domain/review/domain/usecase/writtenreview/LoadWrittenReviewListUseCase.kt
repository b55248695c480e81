/*
 * Contract for loading a page of written reviews; it only completes and returns no list.
 */
package com.telvilia.mobile.domain.review.domain.usecase.writtenreview

import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface LoadWrittenReviewListUseCase : CompletableUseCase<LoadWrittenReviewListUseCase.Params> {
    data class Params(
        val pageIndex: Int,
        val interceptors : List<*>
    )
}
