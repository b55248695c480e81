/*
 * Returns the alarm repository's checked-alarm observable unchanged, so callers can subscribe to
 * it without depending on the repository directly.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewalarm

import com.telvilia.mobile.domain.review.data.repository.ReviewAlarmRepository

import io.reactivex.rxjava3.core.Observable

class SubscribeAlarmCheckedUseCaseImpl(
        private val repo: ReviewAlarmRepository
) : SubscribeAlarmCheckedUseCase {
    override fun invoke(): Observable<*> {
        return repo.subscribeAlarmChecked()
    }
}
