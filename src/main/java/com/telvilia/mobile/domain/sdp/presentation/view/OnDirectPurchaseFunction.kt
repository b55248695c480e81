/*
 * Maps a QuickViewEvent to the EventInfo bus LiveData from its onDirectPurchase call; the return
 * type is inferred from that call and must match the declared function type.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.QuickViewEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object OnDirectPurchaseFunction : (QuickViewEvent) -> LiveDataBus.BusMutableLiveData<EventInfo> {
    override fun invoke(event: QuickViewEvent) = event.onDirectPurchase()
}
