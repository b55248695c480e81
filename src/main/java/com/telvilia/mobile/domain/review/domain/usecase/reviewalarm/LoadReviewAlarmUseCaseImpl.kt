/*
 * Builds a paged review alarm history URL and asks the alarm repository to load it. When the
 * migration A/B flag is on, the base path is a fixed endpoint. Otherwise it is the URL held by the
 * URL repository.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewalarm

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.review.data.repository.ReviewAlarmRepository
import com.telvilia.mobile.domain.review.data.repository.ReviewUrlRepository

import io.reactivex.rxjava3.core.Completable

class LoadReviewAlarmUseCaseImpl(
        private val alarmRepo: ReviewAlarmRepository,
        private val urlRepo: ReviewUrlRepository
) : LoadReviewAlarmUseCase {
    override fun invoke(params: LoadReviewAlarmUseCase.Params): Completable {
        val baseUrl = if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            "/modular/v1/endpoints/12960/v3/review/interactionHistory"
        } else {
            // If no history URL is configured, the load completes immediately and nothing is
            // requested.
            urlRepo.reviewAlarmHistoryUrl ?: return Completable.complete()
        }
        // For page index 2 this gives "<base>?page=2&size=30".
        val pagingUrl = "$baseUrl?page=${params.pageIndex}&size=$ITEM_SIZE"
        return alarmRepo.loadReviewAlarmHistory(pagingUrl, params.interceptors)
    }

    companion object {
        const val ITEM_SIZE = "30"
    }
}
