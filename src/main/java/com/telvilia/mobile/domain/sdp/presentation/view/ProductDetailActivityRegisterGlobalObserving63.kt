/*
 * Takes an ActivityEvent and returns the Boolean bus channel from its closeSlideDrawer().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterGlobalObserving63 : Function1<ActivityEvent, LiveDataBus.BusMutableLiveData<Boolean>>{
    /**
     * Returns whatever instance the event hands back, without wrapping or caching it.
     */
    override operator fun invoke(it: ActivityEvent): LiveDataBus.BusMutableLiveData<Boolean> {
        return  it.closeSlideDrawer()
    }
}
