/*
 * Singleton function object that maps a BodyEvent to the bus channel carrying TradeInProductInfo
 * values.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.TradeInProductInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object UpdateTradeInProductInfoFunction: ((BodyEvent) -> BusMutableLiveData<TradeInProductInfo>) {
    /**
     * Calls updateTradeInProductInfo() and returns its result as is; the object keeps no state
     * between calls.
     */
    override fun invoke(event: BodyEvent): BusMutableLiveData<TradeInProductInfo> {
        return event.updateTradeInProductInfo()
    }
}
