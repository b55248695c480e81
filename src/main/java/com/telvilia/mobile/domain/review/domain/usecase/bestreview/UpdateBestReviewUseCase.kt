/*
 * Declares the best review refresh use case. Its Params carry the page index, and the
 * implementation treats a null interceptor list as empty.
 */
package com.telvilia.mobile.domain.review.domain.usecase.bestreview

import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface UpdateBestReviewUseCase : CompletableUseCase<UpdateBestReviewUseCase.Params> {
    data class Params(
        val pageIndex: Int,
        val interceptors: List<Interceptor>?
    )
}
