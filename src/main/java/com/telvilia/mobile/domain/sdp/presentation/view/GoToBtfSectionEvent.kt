/*
 * Selects the goToBtfSection String bus of a BodyEvent; the selector adds no filtering or mapping
 * and returns the bus object itself.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object GoToBtfSectionEvent : (BodyEvent) -> BusMutableLiveData<String> {
    override fun invoke(event: BodyEvent): BusMutableLiveData<String> {
        return event.goToBtfSection()
    }
}
