/*
 * Maps a BodyEvent to the String bus channel returned by its reloadBody, as a function object that
 * holds no state.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ReloadBody : (BodyEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(receiver: BodyEvent): LiveDataBus.BusMutableLiveData<String> {
        return receiver.reloadBody()
    }
}
