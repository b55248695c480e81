/*
 * Selects the openAsyncPage bus of an ActivityEvent, whose values are EventInfo objects; like the
 * other selectors it returns the bus directly without subscribing to it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object OpenAsyncPageEvent : (ActivityEvent) -> BusMutableLiveData<EventInfo> {
    override fun invoke(event: ActivityEvent): BusMutableLiveData<EventInfo> {
        return event.openAsyncPage()
    }
}
