/*
 * Selects the onPendingActionUpdate bus channel, which carries ActionInfo values, from a given
 * ActivityEvent; the stateless object lets this lookup be passed around as a plain function.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ActivityEventOnPendingActionUpdate: Function1<ActivityEvent, BusMutableLiveData<ActionInfo>> {
    override fun invoke(event: ActivityEvent): BusMutableLiveData<ActionInfo> {
        return event.onPendingActionUpdate()
    }
}
