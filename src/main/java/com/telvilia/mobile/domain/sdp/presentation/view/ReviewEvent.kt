/*
 * Takes an ActivityEvent and returns its review String bus, so it can be passed wherever an
 * ActivityEvent stream selector is needed.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ReviewEvent : (ActivityEvent) -> BusMutableLiveData<String> {
    override fun invoke(event: ActivityEvent): BusMutableLiveData<String> {
        return event.review()
    }
}
