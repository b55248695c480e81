/*
 * Selects the close String bus channel from a given ActivityEvent, returning exactly what close()
 * returns, as a reusable stateless Function1 value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ActivityEventClose: Function1<ActivityEvent, BusMutableLiveData<String>> {
    override fun invoke(event: ActivityEvent): BusMutableLiveData<String> {
        return event.close()
    }
}
