/*
 * Stateless singleton that maps a BodyEvent to its RecallPopupVO bus channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.RecallPopupVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ShowRecallPopupFunction: ((BodyEvent) -> BusMutableLiveData<RecallPopupVO>) {
    /**
     * Returns exactly the result of showRecallPopup(), with no checks or conversion.
     */
    override fun invoke(event: BodyEvent): BusMutableLiveData<RecallPopupVO> {
        return event.showRecallPopup()
    }
}
