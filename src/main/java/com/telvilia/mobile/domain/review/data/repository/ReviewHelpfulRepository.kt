/*
 * Declares the contract for loading a review's helpful info and observing the results as Response
 * values, each pairing a ReviewHelpfulVO with an optional origin review id.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.foundation.arch.Repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface ReviewHelpfulRepository : Repository {
    fun loadReviewHelpfulInfo(url: String, isUserHelpful: Boolean): Completable

    fun subscribeReviewHelpfulInfo(): Observable<Response>

    data class OriginReviewId(
        val reviewId: String?
    )

    data class Response(
        val originReviewId: String?,
        val reviewHelpful: ReviewHelpfulVO
    )
}
