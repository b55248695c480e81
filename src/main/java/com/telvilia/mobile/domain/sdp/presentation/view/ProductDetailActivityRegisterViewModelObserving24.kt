/*
 * Takes a BodyEvent and returns the String bus channel from its bodyReloaded().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterViewModelObserving24 : Function1<BodyEvent, LiveDataBus.BusMutableLiveData<String>>{
    /**
     * Returns the event's own instance, with no caching in this object.
     */
    override operator fun invoke(it: BodyEvent): LiveDataBus.BusMutableLiveData<String> {
        return  it.bodyReloaded()
    }
}
