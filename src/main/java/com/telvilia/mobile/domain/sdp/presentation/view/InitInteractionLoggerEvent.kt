/*
 * Selects the initInteractionLogger bus of a BodyEvent, whose values are Property objects, as a
 * function object typed (BodyEvent) -> BusMutableLiveData<Property>.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.Property
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object InitInteractionLoggerEvent : (BodyEvent) -> BusMutableLiveData<Property> {
    override fun invoke(event: BodyEvent): BusMutableLiveData<Property> {
        return event.initInteractionLogger()
    }
}
