/*
 * An RxJava consumer that writes each emitted ReviewRatingSummaryTotalVO into the MutableLiveData
 * it was built with; accept only delegates to publishRatingSummary.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO

import io.reactivex.rxjava3.functions.Consumer

internal class RatingSummaryLiveDataConsumer(
    private val liveData: MutableLiveData<ReviewRatingSummaryTotalVO>
) : Consumer<ReviewRatingSummaryTotalVO> {
    fun publishRatingSummary(ratingSummary: ReviewRatingSummaryTotalVO) {
        // Assigning value goes through setValue, so this must run on the main thread, and each
        // summary replaces the previous one.
        liveData.value = ratingSummary
    }

    override fun accept(ratingSummary: ReviewRatingSummaryTotalVO) {
        publishRatingSummary(ratingSummary)
    }
}
