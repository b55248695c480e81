/*
 * Maps a CheckoutEvent to the EventInfo bus channel returned by its oneClickPurchase. The object
 * holds no state, so one shared instance serves every caller.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CheckoutEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object OneClickPurchase : (CheckoutEvent) -> LiveDataBus.BusMutableLiveData<EventInfo> {
    override fun invoke(receiver: CheckoutEvent): LiveDataBus.BusMutableLiveData<EventInfo> {
        return receiver.oneClickPurchase()
    }
}
