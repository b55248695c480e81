/*
 * Loads one page of reviewable products and publishes it to subscribers rather than returning it.
 * The caller of the load sees only completion or an error.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist

import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewableProductListRemoteDataSource
import com.telvilia.mobile.domain.review.dto.ReviewableProductListVO

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ReviewableProductListRepositoryImpl(
    private val dataSource: ReviewableProductListRemoteDataSource
) : ReviewableProductListRepository {
    /**
     * Only subscribers attached before a page arrives receive it, so the list screen must
     * subscribe before it calls loadReviewableProductList.
     */
    private val productListSubject: PublishSubject<ReviewableProductListVO> = PublishSubject.create()

    override fun loadReviewableProductList(page: Int, url: String?, interceptors: List<*>?): Completable {
        return dataSource.loadReviewableProductList(page, url, interceptors)
                .flatMapCompletable {
                    // fromAction waits to emit until the Completable is subscribed. If the data
                    // source fails, the error reaches the Completable and the subject stays
                    // untouched and open for later pages.
                    Completable.fromAction {
                        productListSubject.onNext(it)
                    }
                }
    }

    override fun subscribeReviewableProductList(): Observable<ReviewableProductListVO> {
        return productListSubject.hide()
    }
}
