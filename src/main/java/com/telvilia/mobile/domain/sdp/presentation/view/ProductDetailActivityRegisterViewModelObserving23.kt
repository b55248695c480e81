/*
 * Takes a BodyEvent and returns the String bus channel from its ttiSubmitted().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterViewModelObserving23 : Function1<BodyEvent, LiveDataBus.BusMutableLiveData<String>>{
    /**
     * Holds no state; each call forwards straight to the event.
     */
    override operator fun invoke(it: BodyEvent): LiveDataBus.BusMutableLiveData<String> {
        return  it.ttiSubmitted()
    }
}
