/*
 * Maps a BodyEvent to the Int-typed bus LiveData returned by its updateBtfToolBarPusher call, as a
 * stateless private singleton.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object UpdateBtfToolBarPusherFunction : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Int> {
    override fun invoke(event: BodyEvent) = event.updateBtfToolBarPusher()
}
