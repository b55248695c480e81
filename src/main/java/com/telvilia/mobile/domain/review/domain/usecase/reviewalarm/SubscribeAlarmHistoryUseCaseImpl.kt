/*
 * Returns the alarm repository's alarm history observable unchanged, so callers can subscribe to
 * it without depending on the repository directly.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewalarm

import com.telvilia.mobile.domain.review.data.repository.ReviewAlarmRepository

import io.reactivex.rxjava3.core.Observable

class SubscribeAlarmHistoryUseCaseImpl(
        private val repo: ReviewAlarmRepository
) : SubscribeAlarmHistoryUseCase {
    override fun invoke(): Observable<*> {
        return repo.subscribeAlarmHistory()
    }
}
