/*
 * A stateless singleton function that takes a CartEvent and returns the EventInfo bus channel from
 * its addCart().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterGlobalObserving7 : Function1<CartEvent, LiveDataBus.BusMutableLiveData<EventInfo>>{
    /**
     * The invoke operator lets callers write ProductDetailActivityRegisterGlobalObserving7(event)
     * directly.
     */
    override operator fun invoke(it: CartEvent): LiveDataBus.BusMutableLiveData<EventInfo> {
        return  it.addCart()
    }
}
