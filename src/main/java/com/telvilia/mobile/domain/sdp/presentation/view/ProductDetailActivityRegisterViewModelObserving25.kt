/*
 * Takes a BodyEvent and returns the String bus channel from its gotoTop().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterViewModelObserving25 : Function1<BodyEvent, LiveDataBus.BusMutableLiveData<String>>{
    /**
     * Singleton and stateless, so sharing it across callers is harmless.
     */
    override operator fun invoke(it: BodyEvent): LiveDataBus.BusMutableLiveData<String> {
        return  it.gotoTop()
    }
}
