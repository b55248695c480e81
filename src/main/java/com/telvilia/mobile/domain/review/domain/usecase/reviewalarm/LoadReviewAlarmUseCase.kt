/*
 * Declares the completable use case that loads one page of review alarm history from a page index
 * and request interceptors.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewalarm

import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface LoadReviewAlarmUseCase : CompletableUseCase<LoadReviewAlarmUseCase.Params> {
    data class Params(val pageIndex: Int, val interceptors: List<Any>)
}
