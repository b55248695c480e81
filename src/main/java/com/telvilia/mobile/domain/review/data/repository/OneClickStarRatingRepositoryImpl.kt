/*
 * Holds a hot stream of customer feedback submit responses for one-click star ratings.
 * updateOneClickStarRating sends the rating payload through the data source's
 * loadOnClickStarRatingItem. Each response is handed to Completable.t in a lambda that emits it on
 * a PublishSubject, which subscribeOneClickStarRating exposes through hide.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.OneClickStarRatingRemoteDataSource
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OneClickStarRatingRepositoryImpl(
        private val dataSource: OneClickStarRatingRemoteDataSource
) : OneClickStarRatingRepository {

    /**
     * As a PublishSubject it keeps no last value, so only subscribers present at emission time
     * receive a response.
     */
    private val subject = PublishSubject.create<CustomerFeedbackSubmitResponseVO>()

    override fun subscribeOneClickStarRating(): Observable<CustomerFeedbackSubmitResponseVO> =
            subject.hide()

    override fun updateOneClickStarRating(
            itemCount: Long,
            url: String,
            payload: JsonObject,
            interceptors: List<*>
    ): Completable =
            dataSource.loadOnClickStarRatingItem(itemCount, url, payload, interceptors)
                    .flatMapCompletable { vm -> Completable.t { subject.onNext(vm) } }
}
