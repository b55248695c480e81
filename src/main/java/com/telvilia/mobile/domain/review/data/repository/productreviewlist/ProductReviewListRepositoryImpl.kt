/*
 * Fetches review lists, search results and advertisements from the remote source. List results and
 * a stay-time value are cached in BehaviorSubjects, which replay the latest value to each new
 * subscriber. Load methods return only a Completable, and their results arrive through the
 * subscribe methods. A failed load leaves the last cached value in place.
 */
package com.telvilia.mobile.domain.review.data.repository.productreviewlist

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryWithUrlVO
import com.telvilia.mobile.domain.review.data.datasource.productreviewlist.ProductReviewListRemoteDataSource
import com.telvilia.mobile.domain.review.dto.ReviewListParamV2
import com.telvilia.mobile.domain.review.dto.ReviewSearchParamV2
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ProductReviewListRepositoryImpl(
    private val remoteDataSource: ProductReviewListRemoteDataSource
) : ProductReviewListRepository {
    /**
     * Each subject holds only its most recent value, so a later load replaces it for all current
     * and future subscribers.
     */
    private val reviewListSubject = BehaviorSubject.create<ReviewSummaryWithUrlVO>()
    private val searchReviewListSubject = BehaviorSubject.create<ReviewSummaryVO>()
    private val reviewStayTimeSubject = BehaviorSubject.create<ReviewStayTimeVO>()

    override fun loadReviewList(params: ReviewListParamV2, reviewAttributeFilterParams: List<Int>?): Completable {
        return remoteDataSource.loadReviewList(params, reviewAttributeFilterParams)
            .flatMapCompletable { Completable.fromAction { reviewListSubject.onNext(it) } }
    }

    override fun subscribeReviewList(): Observable<ReviewSummaryWithUrlVO> {
        return reviewListSubject.hide()
    }

    /**
     * Not cached: the result goes straight to the caller's Single.
     */
    override fun loadAdvertisement(url: String, params: Map<String, Any>?): Single<ReviewAdVO> {
        return remoteDataSource.loadAdvertisement(url, params)
    }

    override fun loadSearchReviewList(params: ReviewSearchParamV2, reviewAttributeFilterParams: List<Int>?): Completable {
        return remoteDataSource.loadSearchReviewList(params, reviewAttributeFilterParams)
            .flatMapCompletable { Completable.fromAction { searchReviewListSubject.onNext(it) } }
    }

    override fun subscribeSearchReviewList(): Observable<ReviewSummaryVO> {
        return searchReviewListSubject.hide()
    }

    override fun setReviewStayTime(stayTimeVO: ReviewStayTimeVO): Completable {
        return Completable.fromAction { reviewStayTimeSubject.onNext(stayTimeVO) }
    }

    override fun getReviewStayTime(): Single<ReviewStayTimeVO> {
        // The subject never completes, so this never fails for lack of a value. If
        // setReviewStayTime has not run yet, the Single waits until it does and then emits that
        // value.
        return reviewStayTimeSubject.firstOrError()
    }
}
