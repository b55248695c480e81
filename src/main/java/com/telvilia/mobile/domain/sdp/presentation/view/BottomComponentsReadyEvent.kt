/*
 * Selects the bottomComponentsReady Unit bus from a BodyEvent, exposed as a singleton function
 * object so it can be passed around as a stream selector.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object BottomComponentsReadyEvent : (BodyEvent) -> BusMutableLiveData<Unit> {
    override fun invoke(event: BodyEvent): BusMutableLiveData<Unit> {
        return event.bottomComponentsReady()
    }
}
