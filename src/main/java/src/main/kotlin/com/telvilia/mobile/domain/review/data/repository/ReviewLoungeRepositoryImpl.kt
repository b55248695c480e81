/*
 * Loads a review lounge page and republishes it as a flat list of the sections present. Each load
 * replaces the whole list instead of appending to it, and new subscribers get the latest list.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.ReviewLoungeRemoteDataSource
import com.telvilia.mobile.domain.review.dto.ReviewLoungeVO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ReviewLoungeRepositoryImpl(private val remoteDataSource: ReviewLoungeRemoteDataSource) : ReviewLoungeRepository {

    /**
     * Seeded empty so that subscribers get a value before any load succeeds.
     */
    private val itemListSubject = BehaviorSubject.create<List<Any>>().apply {
        onNext(listOf())
    }

    override fun loadPage(url: String, interceptors: List<RequestInterceptor>): Completable =
        remoteDataSource.loadReviewLoungeList(url, interceptors)
            .flatMapCompletable { responseList ->
                Completable.fromAction {
                    itemListSubject.onNext(buildItemList(responseList))
                }
            }

    override fun subscribeItemList(): Observable<List<Any>> = itemListSubject.hide()

    // Collects the sections present in the response, in display order.
    private fun buildItemList(response: ReviewLoungeVO) = mutableListOf<Any>().apply {
        // Example: a response with bestReview and reviewerRank set and reviewBanner null yields
        // the two-item list [bestReview, reviewerRank]; if all three are null the list is empty.
        response.bestReview?.let { add(it) }
        response.reviewBanner?.let { add(it) }
        response.reviewerRank?.let { add(it) }
    }.toList()

}
