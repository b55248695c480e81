/*
 * Selects the onScrolledBottomY Int bus of a BodyEvent, a separate stream from the onScrolled bus
 * used by VerticalScrollChangeOnScrolled.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object VerticalScrollChangeOnScrolledBottomY : (BodyEvent) -> BusMutableLiveData<Int> {
    override fun invoke(event: BodyEvent): BusMutableLiveData<Int> {
        return event.onScrolledBottomY()
    }
}
