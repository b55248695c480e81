/*
 * Fetches review-complete data for a URL and interceptor list by delegating directly to the remote
 * data source, with no state or transformation added.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewcomplete

import com.telvilia.mobile.domain.review.data.datasource.ReviewCompleteRemoteDataSource

import io.reactivex.rxjava3.core.Single

class ReviewCompleteRepositoryImpl(
        private val reviewCompleteRemoteDataSource: ReviewCompleteRemoteDataSource
) : ReviewCompleteRepository {
    override fun loadReviewComplete(url: String, interceptors: List<*>): Single<*> {
        return reviewCompleteRemoteDataSource.loadReviewComplete(url, interceptors)
    }
}
