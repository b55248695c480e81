/*
 * Maps a CartEvent to the EventInfo bus LiveData returned by openCartInterstitialPage, sharing the
 * same function type as the addCart mapping object.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object OpenCartInterstitialPageFunction : (CartEvent) -> LiveDataBus.BusMutableLiveData<EventInfo> {
    override fun invoke(event: CartEvent) = event.openCartInterstitialPage()
}
