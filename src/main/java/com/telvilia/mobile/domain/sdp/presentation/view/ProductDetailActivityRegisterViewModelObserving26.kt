/*
 * Takes a BodyEvent and returns the Throwable bus channel from its bodyReloadError().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterViewModelObserving26 : Function1<BodyEvent, LiveDataBus.BusMutableLiveData<Throwable>>{
    /**
     * Works as a plain (BodyEvent) -> BusMutableLiveData<Throwable> function value.
     */
    override operator fun invoke(it: BodyEvent): LiveDataBus.BusMutableLiveData<Throwable> {
        return  it.bodyReloadError()
    }
}
