/*
 * Maps a LoginEvent to the String bus channel returned by its login, as a function object that
 * holds no state.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object Login : (LoginEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(receiver: LoginEvent): LiveDataBus.BusMutableLiveData<String> {
        return receiver.login()
    }
}
