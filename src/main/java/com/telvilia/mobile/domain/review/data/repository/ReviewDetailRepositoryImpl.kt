/*
 * Holds the current review detail and a stay-time record in BehaviorSubjects, so late subscribers
 * still get the latest value. loadReviewDetail fetches through a data source resolved lazily from
 * the provider and stores the result. updateReviewDetail rewrites the stored review, and every
 * subscriber sees each new value. updateReviewStayTime builds the record that getReviewStayTime
 * later reads.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentWithAdVO
import com.telvilia.mobile.domain.review.data.datasource.ReviewDetailDataSource
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO
import com.telvilia.mobile.domain.review.util.ReviewCommon

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.io.IOException

class ReviewDetailRepositoryImpl(private val dataSourceProvider: DisparityComponentProvider) :
    ReviewDetailRepository {

    /**
     * The provider lookup happens on the first use of dataSource, which is the first
     * loadReviewDetail call, not at construction.
     */
    private val dataSourceLazy = lazy {
        dataSourceProvider.get(ReviewDetailDataSource::class.java)
    }
    private val dataSource: ReviewDetailDataSource by dataSourceLazy

    private val contentSubject = BehaviorSubject.create<ReviewContentWithAdVO>()
    private val stayTimeSubject = BehaviorSubject.create<ReviewStayTimeVO>()

    override fun loadReviewDetail(interceptors: List<*>) =
        dataSource.loadReviewDetail(interceptors).flatMapCompletable {
            Completable.fromAction { contentSubject.onNext(it) }
        }

    override fun subscribeReviewDetail(): Observable<*> =
        contentSubject.hide().map {
            // A stored value without productReview ends this stream with an IOException.
            // subscribeReviewDetailWithAd passes such values through unchanged.
            it.productReview ?: throw IOException("Missing ReviewContentVO")
        }

    override fun subscribeReviewDetailWithAd() = contentSubject.hide()

    override fun updateReviewDetail(update: ReviewContentVO.() -> ReviewContentVO) =
        Completable.fromAction {
            // If there is no stored value or productReview is null, nothing is emitted and the
            // Completable still completes. The new wrapper is built from the updated review alone.
            contentSubject.value?.productReview?.let {
                contentSubject.onNext(ReviewContentWithAdVO(it.update()))
            }
        }

    /**
     * Succeeds at once with the latest record if one exists; otherwise it waits for the next
     * updateReviewStayTime emission.
     */
    override fun getReviewStayTime(): Single<*> = stayTimeSubject.firstOrError()

    override fun updateReviewStayTime(reviewContentVO: ReviewContentVO): Completable {
        // The start time is taken when this method is called, not when the returned Completable is
        // subscribed.
        val startTime = System.currentTimeMillis()
        return ReviewStayTimeVO().apply {
            timeStarted = startTime
            productId = reviewContentVO.productId.toString()
            vendorItemId = reviewContentVO.vendorItemId.toString()
            rating = reviewContentVO.rating
            reviewContentVO.content?.length?.takeIf {
                it != 0
            }?.let {
                commentLength = it  // 길이가 0이면 commentLength를 설정하지 않음
            }
            // reviewId가 유효하면 PQR 타입, 아니면 sellerReviewId로 SR 타입
            if (ReviewCommon.isNonZeroText(reviewContentVO.reviewId.toString())) {
                reviewId = reviewContentVO.reviewId.toString()
                reviewType = "PQR"
            } else {
                reviewId = reviewContentVO.sellerReviewId.toString()
                reviewType = "SR"
            }
            // For example, 3 images and 2 videos give 5; with null videoAttachments the count is
            // just 3.
            val attachmentCount = reviewContentVO.attachments.size
            numOfAttachment = reviewContentVO.videoAttachments?.let {
                attachmentCount + it.size
            } ?: attachmentCount
        }.let {
            Completable.fromAction { stayTimeSubject.onNext(it) }
        }
    }


}
