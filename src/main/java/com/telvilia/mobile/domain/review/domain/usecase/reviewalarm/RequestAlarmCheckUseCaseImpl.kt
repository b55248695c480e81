/*
 * Marks a review alarm history entry as checked. It builds a check URL that carries the entry id
 * and sends it through the alarm repository, choosing the base path with the same A/B flag as the
 * history load.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewalarm

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.review.data.repository.ReviewAlarmRepository
import com.telvilia.mobile.domain.review.data.repository.ReviewUrlRepository

import io.reactivex.rxjava3.core.Completable

class RequestAlarmCheckUseCaseImpl(
        private val alarmRepository: ReviewAlarmRepository,
        private val urlRepository: ReviewUrlRepository
) : RequestAlarmCheckUseCase {
    override fun invoke(param: Long): Completable {
        val baseUrl = if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            "/modular/v1/endpoints/12961/v3/review/interactionHistory/check"
        } else {
            // If no check URL is configured, the call completes immediately without a request.
            urlRepository.reviewAlarmCheckUrl ?: return Completable.complete()
        }
        // An id of 42 gives "<base>?interactionHistoryId=42".
        val checkUrl = "$baseUrl?interactionHistoryId=$param"
        return alarmRepository.requestAlarmChecked(checkUrl)
    }

    companion object
}
