/*
 * A stateless singleton function that takes an ActivityEvent and returns the EventInfo bus channel
 * from openBottomSheetWebView().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterGlobalObserving59 : Function1<ActivityEvent, LiveDataBus.BusMutableLiveData<EventInfo>>{
    /**
     * It can be called like a lambda, so it can be passed wherever an ActivityEvent-to-channel
     * selector is expected.
     */
    override operator fun invoke(it: ActivityEvent): LiveDataBus.BusMutableLiveData<EventInfo> {
        return  it.openBottomSheetWebView()
    }
}
