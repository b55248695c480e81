/*
 * A stateless function object that takes a OneTouchPurchaseEvent and returns the bus LiveData from
 * its betterOfferSelected(). Callers can pass this object wherever a selector function is
 * expected, instead of writing a lambda.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.BetterOfferRefreshInfo
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

object BetterOfferSelectedSelector : (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<BetterOfferRefreshInfo> {
    override fun invoke(event: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<BetterOfferRefreshInfo> {
        return event.betterOfferSelected()
    }
}
