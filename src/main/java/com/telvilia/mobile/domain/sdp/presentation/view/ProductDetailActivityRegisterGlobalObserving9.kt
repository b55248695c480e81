/*
 * A stateless singleton function that takes a CheckoutEvent and returns the EventInfo bus channel
 * from its checkout().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CheckoutEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterGlobalObserving9 : Function1<CheckoutEvent, LiveDataBus.BusMutableLiveData<EventInfo>>{
    /**
     * Makes the same call as ProductDetailActivityRegisterViewModelObserving21: both pass on
     * checkout() from the event unchanged.
     */
    override operator fun invoke(it: CheckoutEvent): LiveDataBus.BusMutableLiveData<EventInfo> {
        return  it.checkout()
    }
}
