/*
 * Loads the review-demand product list remotely and keeps the latest result in a subject. The
 * caller of loadDemandReviews sees only completion or an error, while observers read the list
 * itself.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist

import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewDemandRemoteDataSource
import com.telvilia.mobile.domain.review.dto.ReviewableProductListVO
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ReviewDemandRepositoryImpl(
    private val dataSource: ReviewDemandRemoteDataSource
) : ReviewDemandRepository {
    /**
     * A BehaviorSubject replays the most recent list to each new subscriber, so subscribing after
     * the load has finished still delivers the data.
     */
    private val demandSubject: BehaviorSubject<ReviewableProductListVO> = BehaviorSubject.create()

    override fun loadDemandReviews(interceptor: Interceptor?): Completable {
        return dataSource.loadDemandReviews(interceptor)
                .flatMapCompletable {
                    Completable.fromAction {
                        demandSubject.onNext(it)
                    }
                }
    }

    override fun subscribeDemandReviews(): Observable<*> {
        return demandSubject.hide()
    }
}
