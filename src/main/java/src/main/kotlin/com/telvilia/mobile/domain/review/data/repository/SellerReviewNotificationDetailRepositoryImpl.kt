/*
 * Loads the content of a seller review notification and hands it to subscribers through a hot
 * stream. The request takes no id, only interceptors.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.SellerReviewNotificationDetailDataSource
import com.telvilia.mobile.domain.review.dto.SellerReviewNotificationContentVO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SellerReviewNotificationDetailRepositoryImpl(private val dataSource: SellerReviewNotificationDetailDataSource) :
    SellerReviewNotificationDetailRepository {

    /**
     * A PublishSubject replays nothing, so call subscribeReviewDetail before
     * loadSellerReviewDetail or the response is missed.
     */
    private val reviewDetailSubject = PublishSubject.create<SellerReviewNotificationContentVO>()

    override fun loadSellerReviewDetail(interceptors: List<RequestInterceptor>): Completable =
        dataSource.loadSellerReviewDetail(interceptors)
            .flatMapCompletable { response ->
                Completable.fromAction {
                    // Runs only once the source emits. On an error this step is skipped, and the
                    // error surfaces on the returned Completable instead.
                    reviewDetailSubject.onNext(response)
                }
            }

    override fun subscribeReviewDetail(): Observable<SellerReviewNotificationContentVO> =
        reviewDetailSubject.hide()

}
