/*
 * Forwards an undo of a deleted review, identified by its review id, to the remote data source and
 * returns that Single unchanged.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist

import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewUndoDeleteRemoteDataSource

import io.reactivex.rxjava3.core.Single

class ReviewUndoDeleteRepositoryImpl(
    private val dataSource: ReviewUndoDeleteRemoteDataSource
) : ReviewUndoDeleteRepository {

    override fun undoDeleteReviewItem(url: String, reviewId: Long, interceptors: List<*>): Single<*> {
        return dataSource.undoDeleteReview(url, reviewId, interceptors)
    }
}
