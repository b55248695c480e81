/*
 * Deletes a reviewable product through the remote data source and rebroadcasts each product the
 * source returns to anyone watching for deletions. The caller that triggers the delete gets only a
 * Completable. Other observers learn which product was removed by subscribing to the shared
 * subject.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.DeleteReviewableProductRemoteDataSource

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class DeletedReviewableProductRepositoryImpl(
    private val remoteDataSource: DeleteReviewableProductRemoteDataSource
) : DeletedReviewableProductRepository {
    /**
     * Being a PublishSubject, it keeps no history, so a subscriber that attaches after a deletion
     * never sees that product.
     */
    private val deletedProductSubject: PublishSubject<ReviewProductVO> = PublishSubject.create()

    override fun deleteReviewableProduct(completedOrderVendorItemId: String): Completable {
        return remoteDataSource.loadDeleteReviewableProduct(completedOrderVendorItemId)
                .flatMapCompletable {
                    Completable.fromAction {
                        deletedProductSubject.onNext(it)
                    }
                }
    }

    override fun subscribeDeletedReviewableProduct(): Observable<ReviewProductVO> {
        return deletedProductSubject.hide()
    }
}
