/*
 * Keeps a hot stream of best review results: updateBestReview loads from the remote data source,
 * and subscribeBestReview exposes the subject read-only through hide.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.BestReviewRemoteDataSource
import com.telvilia.mobile.domain.review.dto.BestReviewVO

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class BestReviewRepositoryImpl(
        private val remoteDataSource: BestReviewRemoteDataSource
) : BestReviewRepository {

    /**
     * PublishSubject replays nothing, so a subscriber added after an update misses that value.
     */
    private val subject = PublishSubject.create<BestReviewVO>()

    override fun subscribeBestReview(): Observable<BestReviewVO> = subject.hide()

    /**
     * Each loaded value goes to Completable.t in a lambda that emits it on the subject.
     */
    override fun updateBestReview(url: String, interceptors: List<*>): Completable =
            remoteDataSource.loadBestReview(url, interceptors)
                    .flatMapCompletable { vo -> Completable.t { subject.onNext(vo) } }
}
