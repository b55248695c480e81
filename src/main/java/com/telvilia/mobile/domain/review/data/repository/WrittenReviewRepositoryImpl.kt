/*
 * Loads one page of written reviews and republishes it on a hot stream. The returned Completable
 * only signals success or failure, while the page itself reaches whoever subscribed through
 * subscribeWrittenReviewList beforehand.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.WrittenReviewDataSource
import com.telvilia.mobile.domain.review.dto.ReviewerReviewListVO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class WrittenReviewRepositoryImpl(
    private val dataSource: WrittenReviewDataSource
) : WrittenReviewRepository {

    private val reviewListSubject = PublishSubject.create<ReviewerReviewListVO>()

    override fun loadWrittenReviewList(page : Int, interceptors: List<ApiInterceptor>): Completable {
        return dataSource.loadWrittenReviewList(page, interceptors)
            .flatMapCompletable {
                // A failed load errors the Completable without touching the subject, so the stream
                // stays open for the next page.
                Completable.fromAction { reviewListSubject.onNext(it) }
            }
    }

    override fun subscribeWrittenReviewList(): Observable<ReviewerReviewListVO> {
        return reviewListSubject.hide()
    }
}
