/*
 * Maps a CartEvent to the EventInfo bus channel returned by its openCartInterstitialPage, as a
 * function object that holds no state and can be handed to code expecting that lookup.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object OpenCartInterstitialPage : (CartEvent) -> LiveDataBus.BusMutableLiveData<EventInfo> {
    override fun invoke(receiver: CartEvent): LiveDataBus.BusMutableLiveData<EventInfo> {
        return receiver.openCartInterstitialPage()
    }
}
