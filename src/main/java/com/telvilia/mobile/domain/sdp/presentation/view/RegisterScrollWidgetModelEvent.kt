/*
 * Selects the registerScrollWidgetModel bus of a BodyEvent, whose values are
 * RegisterScrollWidgetEvent view-state objects, returning event.registerScrollWidgetModel()
 * unchanged.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData
import com.telvilia.mobile.domain.sdp.presentation.viewstate.RegisterScrollWidgetEvent

internal object RegisterScrollWidgetModelEvent : (BodyEvent) -> BusMutableLiveData<RegisterScrollWidgetEvent> {
    override fun invoke(event: BodyEvent): BusMutableLiveData<RegisterScrollWidgetEvent> {
        return event.registerScrollWidgetModel()
    }
}
