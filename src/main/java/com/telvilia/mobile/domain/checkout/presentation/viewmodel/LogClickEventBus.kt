/*
 * Delegates to the OneTouchPurchaseEvent's logClickEvent() and hands back the bus that carries
 * EventModel values, adding no logic of its own.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

object LogClickEventBus : (OneTouchPurchaseEvent) -> BusMutableLiveData<EventModel> {
    override fun invoke(event: OneTouchPurchaseEvent): BusMutableLiveData<EventModel> {
        // Nothing is cached, so each invoke calls the event method again, and whether callers
        // share one bus depends on that method.
        return event.logClickEvent()
    }
}
