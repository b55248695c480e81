/*
 * Selects the processRdsAction bus channel, which carries EventInfo values, from a given
 * ActivityEvent; being a stateless object, one shared instance serves every caller.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ActivityEventProcessRdsAction: Function1<ActivityEvent, BusMutableLiveData<EventInfo>> {

    override fun invoke(event: ActivityEvent): BusMutableLiveData<EventInfo> {
        return event.processRdsAction()
    }
}
