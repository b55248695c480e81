/*
 * Sends an LLM feedback payload to the given url and relays the returned LLMFeedbackResultVO to
 * subscribers of subscribeFeedbackResult. The Completable from requestFeedback reports only
 * success or failure.
 */
package com.telvilia.mobile.domain.review.data.repository.customerfeedback

import com.telvilia.mobile.domain.review.data.datasource.customerfeedback.ReviewLLMFeedbackRemoteDataSource
import com.telvilia.mobile.domain.review.dto.LLMFeedbackPayloadVO
import com.telvilia.mobile.domain.review.dto.LLMFeedbackResultVO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ReviewLLMFeedbackRepositoryImpl(
    private val remoteDataSource: ReviewLLMFeedbackRemoteDataSource
) : ReviewLLMFeedbackRepository {

    private val resultSubject = PublishSubject.create<LLMFeedbackResultVO>()

    override fun requestFeedback(
        url: String,
        feedbackPayload: LLMFeedbackPayloadVO
    ): Completable {
        return remoteDataSource.requestFeedback(url, feedbackPayload)
            .flatMapCompletable { result ->
                Completable.fromAction {
                    // Runs only when the returned Completable is subscribed and the request
                    // succeeds; an error leaves the subject open for later requests.
                    resultSubject.onNext(result)
                }
            }
    }

    override fun subscribeFeedbackResult(): Observable<LLMFeedbackResultVO> =
        resultSubject.hide()
}
