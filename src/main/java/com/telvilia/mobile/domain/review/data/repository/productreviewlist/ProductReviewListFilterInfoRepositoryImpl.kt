/*
 * Loads smart-filter and review-writable data from the remote source and pushes each successful
 * result into one of two hot streams. A load call only reports completion or failure to its
 * caller. The data itself reaches callers through the matching subscribe method, which must be
 * subscribed first because nothing is replayed.
 */
package com.telvilia.mobile.domain.review.data.repository.productreviewlist

import com.telvilia.mobile.domain.review.data.datasource.productreviewlist.ProductReviewListFilterInfoRemoteDataSource
import com.telvilia.mobile.domain.review.dto.ReviewWritableVO

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductReviewListFilterInfoRepositoryImpl(
    private val remoteDataSource: ProductReviewListFilterInfoRemoteDataSource
) : ProductReviewListFilterInfoRepository {
    /**
     * PublishSubject keeps no value, so a subscriber attached after a load finishes sees only
     * later loads.
     */
    private val smartFilterInfoSubject = PublishSubject.create<List<SmartFilterInfoVO>>()
    private val reviewWritableSubject = PublishSubject.create<ReviewWritableVO>()

    /**
     * A failure reaches only the returned Completable and never the subject, so subscribers stay
     * attached for the next load.
     */
    override fun loadSmartFilterInfo(productId: String, vendorId: String, roleCode: String): Completable {
        return remoteDataSource.loadSmartFilterInfo(productId, vendorId, roleCode)
            .flatMapCompletable { Completable.fromAction { smartFilterInfoSubject.onNext(it) } }
    }

    override fun subscribeSmartFilterInfo(): Observable<List<SmartFilterInfoVO>> {
        // hide() stops callers from casting back to the subject and emitting values themselves.
        return smartFilterInfoSubject.hide()
    }

    override fun loadReviewWritableFilterInfo(productId: String, vendorId: String?, roleCode: String?): Completable {
        return remoteDataSource.loadReviewWritableFilterInfo(productId, vendorId, roleCode)
            .flatMapCompletable { Completable.fromAction { reviewWritableSubject.onNext(it) } }
    }

    override fun subscribeReviewWritableFilterInfo(): Observable<ReviewWritableVO> {
        return reviewWritableSubject.hide()
    }
}
