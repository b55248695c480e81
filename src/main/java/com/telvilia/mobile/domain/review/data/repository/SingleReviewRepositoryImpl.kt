/*
 * Fetches one review through the remote data source and rebroadcasts it: loadSingleReview pushes
 * the result into a shared PublishSubject that subscribeSingleReview exposes. Observers must
 * subscribe before the load runs, because a PublishSubject drops values nobody is listening for.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.data.datasource.SingleReviewRemoteDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SingleReviewRepositoryImpl(
    private val dataSource: SingleReviewRemoteDataSource
) : SingleReviewRepository  {

    private val reviewSubject = PublishSubject.create<ReviewContentVO>()

    override fun loadSingleReview(reviewId: String, source: String?): Completable {
        return dataSource.loadSingleReview(reviewId, source)
            .flatMapCompletable {
                Completable.fromAction { reviewSubject.onNext(it) }
            }
    }

    override fun subscribeSingleReview(): Observable<ReviewContentVO> {
        // hide() keeps callers from casting back to the subject and emitting values themselves.
        return reviewSubject.hide()
    }
}
