/*
 * Loads rating and survey summaries for a product and pushes each successful result into a
 * PublishSubject, which the subscribe methods expose read-only. Because nothing is replayed,
 * observers must subscribe before calling the load methods. The load methods only report success
 * or failure.
 */
package com.telvilia.mobile.domain.review.data.repository.productreviewlist

import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO
import com.telvilia.mobile.domain.review.data.datasource.productreviewlist.ReviewSummaryRemoteDataSource

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductReviewListSummaryRepositoryImpl(
    private val remoteDataSource: ReviewSummaryRemoteDataSource
) : ProductReviewListSummaryRepository {

    private val ratingSummarySubject = PublishSubject.create<ReviewRatingSummaryTotalVO>()
    private val surveySummarySubject = PublishSubject.create<ReviewSurveySummaryVO>()

    /**
     * vendorId and roleCode are forwarded as given, nulls included. An error ends only this
     * Completable and leaves the subject open for later loads.
     */
    override fun loadRatingSummary(productId: String, vendorId: String?, roleCode: String?): Completable {
        return remoteDataSource.loadRatingSummary(productId, vendorId, roleCode)
            .flatMapCompletable { Completable.fromAction { ratingSummarySubject.onNext(it) } }
    }

    override fun subscribeRatingSummary(): Observable<ReviewRatingSummaryTotalVO> {
        // hide() stops callers from casting back to the subject and emitting values themselves.
        return ratingSummarySubject.hide()
    }

    override fun loadSurveySummary(productId: String, vendorId: String?, roleCode: String?): Completable {
        return remoteDataSource.loadSurveySummary(productId, vendorId, roleCode)
            .flatMapCompletable { Completable.fromAction { surveySummarySubject.onNext(it) } }
    }

    override fun subscribeSurveySummary(): Observable<ReviewSurveySummaryVO> {
        return surveySummarySubject.hide()
    }

}
