/*
 * Singleton Function1 that returns the bus LiveData of LLMReviewPopupVO values from a BodyEvent's
 * openLLMReviewPopup, so the channel lookup can be passed as a function value.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import com.telvilia.mobile.common.dto.review.LLMReviewPopupVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ShowLlmReviewFormFunction : Function1<BodyEvent, BusMutableLiveData<LLMReviewPopupVO>> {
    override fun invoke(callSite: BodyEvent): BusMutableLiveData<LLMReviewPopupVO> = callSite.openLLMReviewPopup()
}
