/*
 * Maps an ActivityEvent to the EventInfo bus channel returned by its openPage. invoke only
 * delegates, so the channel returned depends wholly on the event passed in.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object OpenPage : (ActivityEvent) -> LiveDataBus.BusMutableLiveData<EventInfo> {
    override fun invoke(receiver: ActivityEvent): LiveDataBus.BusMutableLiveData<EventInfo> {
        return receiver.openPage()
    }
}
