/*
 * Takes an ActivityEvent and returns the String bus channel from its openSlideDrawer().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterGlobalObserving61 : Function1<ActivityEvent, LiveDataBus.BusMutableLiveData<String>>{
    /**
     * Holds no state, so each call simply forwards to the event it is given.
     */
    override operator fun invoke(it: ActivityEvent): LiveDataBus.BusMutableLiveData<String> {
        return  it.openSlideDrawer()
    }
}
