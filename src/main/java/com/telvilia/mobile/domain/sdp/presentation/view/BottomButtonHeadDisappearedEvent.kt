/*
 * Selects the bottomButtonHeadDisappeared Unit bus of a BodyEvent, the counterpart of
 * BottomButtonHeadAppearedEvent; each emission signals occurrence only.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object BottomButtonHeadDisappearedEvent : (BodyEvent) -> BusMutableLiveData<Unit> {
    override fun invoke(event: BodyEvent): BusMutableLiveData<Unit> {
        return event.bottomButtonHeadDisappeared()
    }
}
