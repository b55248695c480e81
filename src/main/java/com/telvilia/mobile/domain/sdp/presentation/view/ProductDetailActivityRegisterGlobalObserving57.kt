/*
 * A stateless singleton function that takes a VerifyEvent and returns the EventInfo bus channel
 * from its verifyRealName().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.VerifyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterGlobalObserving57 : Function1<VerifyEvent, LiveDataBus.BusMutableLiveData<EventInfo>>{
    /**
     * Because invoke is an operator on a Function1, this object fits any (VerifyEvent) ->
     * BusMutableLiveData<EventInfo> parameter.
     */
    override operator fun invoke(it: VerifyEvent): LiveDataBus.BusMutableLiveData<EventInfo> {
        return  it.verifyRealName()
    }
}
