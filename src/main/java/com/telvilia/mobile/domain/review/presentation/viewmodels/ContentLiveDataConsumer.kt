/*
 * An RxJava consumer that writes each emitted ReviewContentVO into the MutableLiveData it was
 * built with; accept only delegates to publishContent.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO

import io.reactivex.rxjava3.functions.Consumer

internal class ContentLiveDataConsumer(
    private val liveData: MutableLiveData<ReviewContentVO>
) : Consumer<ReviewContentVO> {
    fun publishContent(content: ReviewContentVO) {
        // Assigning value goes through setValue, so this must run on the main thread.
        liveData.value = content
    }

    override fun accept(content: ReviewContentVO) {
        publishContent(content)
    }
}
