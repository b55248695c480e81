/*
 * Fetches a review's helpful info from the remote data source and pushes each response into a hot
 * stream, paired with the constructor's originReviewId. Subscribe before loading, because nothing
 * is replayed to late subscribers. A failed load errors only the returned Completable, never the
 * stream.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.ReviewHelpfulInfoRemoteDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ReviewHelpfulRepositoryImpl(
    private val originReviewId: ReviewHelpfulRepository.OriginReviewId,
    private val reviewHelpfulInfoRemoteDataSource: ReviewHelpfulInfoRemoteDataSource
) : ReviewHelpfulRepository {

    private val responseSubject = PublishSubject.create<ReviewHelpfulRepository.Response>()

    override fun loadReviewHelpfulInfo(reviewId: String, isReview: Boolean): Completable =
        reviewHelpfulInfoRemoteDataSource.loadReviewHelpfulInfo(reviewId, isReview)
            .flatMapCompletable { response ->
                Completable.fromAction {
                    responseSubject.onNext(
                        ReviewHelpfulRepository.Response(
                            originReviewId.reviewId,
                            response
                        )
                    )
                }
            }

    override fun subscribeReviewHelpfulInfo(): Observable<ReviewHelpfulRepository.Response> = responseSubject.hide()

}
