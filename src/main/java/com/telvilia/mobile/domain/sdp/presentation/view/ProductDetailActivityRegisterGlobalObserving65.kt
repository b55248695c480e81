/*
 * Takes a BodyEvent and returns the Boolean bus channel from its gotoSelectContact().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterGlobalObserving65 : Function1<BodyEvent, LiveDataBus.BusMutableLiveData<Boolean>>{
    /**
     * The object is a singleton, so one shared selector serves every caller.
     */
    override operator fun invoke(it: BodyEvent): LiveDataBus.BusMutableLiveData<Boolean> {
        return  it.gotoSelectContact()
    }
}
