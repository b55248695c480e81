/*
 * Fetches helpful info for a seller and pushes each response to subscribers of a hot stream.
 * Subscribe before loading, since nothing is replayed. A failed request errors only the returned
 * Completable and leaves the stream open.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.data.datasource.SellerReviewHelpfulInfoRemoteDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SellerReviewHelpfulInfoRepositoryImpl(private val remoteDataSource: SellerReviewHelpfulInfoRemoteDataSource) :
    SellerReviewHelpfulInfoRepository {

    private val helpfulInfoSubject = PublishSubject.create<ReviewHelpfulVO>()

    /**
     * The argument order here is isReview then sellerId, the reverse of
     * ReviewHelpfulRepositoryImpl's id-then-flag order.
     */
    override fun loadSellerHelpfulInfo(isReview: Boolean, sellerId: String): Completable =
        remoteDataSource.loadSellerHelpfulInfo(isReview, sellerId)
            .flatMapCompletable { response ->
                Completable.fromAction {
                    helpfulInfoSubject.onNext(response)
                }
            }

    override fun subscribeSellerHelpfulInfo(): Observable<ReviewHelpfulVO> = helpfulInfoSubject.hide()

}
