/*
 * Singleton function object that selects, from a BodyEvent, the bus channel carrying
 * LLMReviewPopupVO values.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.common.dto.review.LLMReviewPopupVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object OpenLlmReviewPopupFunction: ((BodyEvent) -> BusMutableLiveData<LLMReviewPopupVO>) {
    /**
     * Keeps no state; the result is whatever openLLMReviewPopup() returns for this event.
     */
    override fun invoke(event: BodyEvent): BusMutableLiveData<LLMReviewPopupVO> {
        return event.openLLMReviewPopup()
    }
}
