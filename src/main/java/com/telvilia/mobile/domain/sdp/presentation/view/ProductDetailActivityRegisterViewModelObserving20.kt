/*
 * Takes a LoginEvent and returns the String bus channel from its loginSuccess().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterViewModelObserving20 : Function1<LoginEvent, LiveDataBus.BusMutableLiveData<String>>{
    /**
     * Holds no state; each call forwards straight to the event.
     */
    override operator fun invoke(it: LoginEvent): LiveDataBus.BusMutableLiveData<String> {
        return  it.loginSuccess()
    }
}
