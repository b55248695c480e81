/*
 * Selects the changeSourceType String bus channel from a given ActivityEvent; as a stateless
 * object implementing Function1, it can be passed wherever such a selector is expected.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ActivityEventChangeSourceType: Function1<ActivityEvent, BusMutableLiveData<String>> {
    override fun invoke(event: ActivityEvent): BusMutableLiveData<String> {
        return event.changeSourceType()
    }
}
