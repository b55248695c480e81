/*
 * Selects the openPlanOptionView String bus channel from a given ActivityEvent, returning what
 * openPlanOptionView() returns, packaged as a stateless Function1 value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ActivityEventOpenPlanOptionView: Function1<ActivityEvent, BusMutableLiveData<String>> {
    override fun invoke(event: ActivityEvent): BusMutableLiveData<String> {
        return event.openPlanOptionView()
    }
}
