/*
 * An RxJava consumer that writes each emitted ReviewSurveySummaryVO into the MutableLiveData it
 * was built with; accept only delegates to publishSurveySummary.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO

import io.reactivex.rxjava3.functions.Consumer

internal class SurveySummaryLiveDataConsumer(
    private val liveData: MutableLiveData<ReviewSurveySummaryVO>
) : Consumer<ReviewSurveySummaryVO> {
    fun publishSurveySummary(surveySummary: ReviewSurveySummaryVO) {
        // Assigning value goes through setValue, so this must run on the main thread.
        liveData.value = surveySummary
    }

    override fun accept(surveySummary: ReviewSurveySummaryVO) {
        publishSurveySummary(surveySummary)
    }
}
