/*
 * Selects the bottomButtonHeadAppeared Unit bus of a BodyEvent; the Unit type means observers
 * learn only that the event fired, with no data attached.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object BottomButtonHeadAppearedEvent : (BodyEvent) -> BusMutableLiveData<Unit> {
    override fun invoke(event: BodyEvent): BusMutableLiveData<Unit> {
        return event.bottomButtonHeadAppeared()
    }
}
