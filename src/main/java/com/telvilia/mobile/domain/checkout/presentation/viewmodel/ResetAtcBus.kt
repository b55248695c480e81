/*
 * Selects the Boolean channel that a OneTouchPurchaseEvent exposes through resetATC(), forwarding
 * the event's result directly.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

object ResetAtcBus : (OneTouchPurchaseEvent) -> BusMutableLiveData<Boolean> {
    override fun invoke(event: OneTouchPurchaseEvent): BusMutableLiveData<Boolean> {
        // The function is named resetATC on the event while the object is ResetAtcBus.
        return event.resetATC()
    }
}
