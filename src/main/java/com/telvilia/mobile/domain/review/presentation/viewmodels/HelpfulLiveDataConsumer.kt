/*
 * An RxJava consumer that writes each emitted ReviewHelpfulVO into the MutableLiveData it was
 * built with; accept only delegates to publishHelpful.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO

import io.reactivex.rxjava3.functions.Consumer

internal class HelpfulLiveDataConsumer(
    private val liveData: MutableLiveData<ReviewHelpfulVO>
) : Consumer<ReviewHelpfulVO> {
    fun publishHelpful(helpful: ReviewHelpfulVO) {
        // Assigning value goes through setValue, so this must run on the main thread.
        liveData.value = helpful
    }

    override fun accept(helpful: ReviewHelpfulVO) {
        publishHelpful(helpful)

    }
}
