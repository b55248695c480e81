/*
 * A stateless singleton selector that maps a OneTouchPurchaseEvent to its notifyLoyaltyEvent()
 * channel, whose values are LoyaltyWebEventVO objects.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.LoyaltyWebEventVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

/**
 * Being an object, there is exactly one instance, and it keeps no state between invocations, so it
 * can be reused across events.
 */
object NotifyLoyaltyEventBus: (OneTouchPurchaseEvent) -> BusMutableLiveData<LoyaltyWebEventVO> {
    override fun invoke(event: OneTouchPurchaseEvent): BusMutableLiveData<LoyaltyWebEventVO> {
        return event.notifyLoyaltyEvent()
    }
}
