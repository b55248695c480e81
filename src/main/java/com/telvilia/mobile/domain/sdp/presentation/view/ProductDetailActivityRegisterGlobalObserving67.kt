/*
 * Takes a BodyEvent and returns the Boolean bus channel from its
 * prefetchInternationalPhonePrefix().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterGlobalObserving67 : Function1<BodyEvent, LiveDataBus.BusMutableLiveData<Boolean>>{
    /**
     * Works as a plain (BodyEvent) -> BusMutableLiveData<Boolean> function value.
     */
    override operator fun invoke(it: BodyEvent): LiveDataBus.BusMutableLiveData<Boolean> {
        return  it.prefetchInternationalPhonePrefix()
    }
}
