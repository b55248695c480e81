/*
 * Loads a seller's review list and its later pages, and publishes first-page results and next-page
 * results on two separate hot streams. Screens can tell a fresh list from an appended page by
 * which stream emits. Neither stream replays past values, and errors stay on the returned
 * Completable.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.SellerReviewDetailDataSource
import com.telvilia.mobile.domain.review.dto.SellerReviewDetailVO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SellerReviewDetailRepositoryImpl(private val dataSource: SellerReviewDetailDataSource) :
    SellerReviewDetailRepository {

    private val sellerReviewListSubject = PublishSubject.create<SellerReviewDetailVO>()

    /**
     * Kept apart from sellerReviewListSubject so that a next-page response never reaches
     * first-page subscribers.
     */
    private val nextSellerReviewListSubject = PublishSubject.create<SellerReviewDetailVO>()

    /**
     * Unlike the first-page load, this takes no interceptors; the page is chosen by the
     * nextPageKey passed in.
     */
    override fun loadNextSellerReviewList(nextPageKey: String, filterGroups: List<*>): Completable =
        dataSource.loadNextSellerReviewList(nextPageKey, filterGroups)
            .flatMapCompletable { response ->
                Completable.fromAction {
                    nextSellerReviewListSubject.onNext(response)
                }
            }

    override fun loadSellerReviewList(filterGroups: List<*>, interceptors: List<RequestInterceptor>): Completable =
        dataSource.loadSellerReviewList(filterGroups, interceptors)
            .flatMapCompletable { response ->
                Completable.fromAction {
                    sellerReviewListSubject.onNext(response)
                }
            }

    override fun subscribeNextSellerReviewList(): Observable<SellerReviewDetailVO> =
        nextSellerReviewListSubject.hide()

    override fun subscribeSellerReviewList(): Observable<SellerReviewDetailVO> = sellerReviewListSubject.hide()
}
