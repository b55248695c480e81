/*
 * Declares the completable contract for sending a one-click star rating update.
 */
package com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating

import com.telvilia.mobile.foundation.arch.CompletableUseCase
import com.google.gson.JsonObject

interface UpdateOneClickStarRatingUseCase : CompletableUseCase<UpdateOneClickStarRatingUseCase.Params> {
    /**
     * When url is null or empty, the implementation below completes without making a request.
     */
    data class Params(
        val orderId: Long,
        val url: String?,
        val payload: JsonObject,
        val interceptors: List<Any>
    )
}
