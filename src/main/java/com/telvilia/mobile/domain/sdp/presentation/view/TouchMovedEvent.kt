/*
 * Selects the onTouchMoved Unit bus of a BodyEvent; its emissions carry no data beyond the fact
 * that they occurred.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object TouchMovedEvent : (BodyEvent) -> BusMutableLiveData<Unit> {
    override fun invoke(event: BodyEvent): BusMutableLiveData<Unit> {
        return event.onTouchMoved()
    }
}
