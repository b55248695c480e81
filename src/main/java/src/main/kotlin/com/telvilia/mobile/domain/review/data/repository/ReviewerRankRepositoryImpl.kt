/*
 * Fetches the top-reviewer ranking from a URL and broadcasts each response on a hot stream that
 * replays nothing. Subscribers must therefore attach before updateReviewRankList runs.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.ReviewerRankRemoteDataSource
import com.telvilia.mobile.domain.review.dto.TopReviewerVO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ReviewerRankRepositoryImpl(private val remoteDataSource: ReviewerRankRemoteDataSource) :
    ReviewerRankRepository {

    private val rankListSubject = PublishSubject.create<TopReviewerVO>()

    override fun subscribeReviewRankList(): Observable<TopReviewerVO> = rankListSubject.hide()

    /**
     * Each response reaches only the current subscribers. A failed fetch errors only the returned
     * Completable and leaves the stream open for later updates.
     */
    override fun updateReviewRankList(url: String, interceptors: List<RequestInterceptor>): Completable =
        remoteDataSource.loadReviewerRankList(url, interceptors)
            .flatMapCompletable { response ->
                Completable.fromAction {
                    rankListSubject.onNext(response)
                }
            }
}
