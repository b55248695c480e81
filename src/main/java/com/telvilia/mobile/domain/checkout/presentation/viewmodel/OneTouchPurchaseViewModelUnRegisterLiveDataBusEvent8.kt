/*
 * Maps a OneTouchPurchaseEvent to the bus live data of BetterOfferRefreshInfo values, obtained by
 * calling its betterOfferSelected() on each invocation; the singleton holds no state and serves as
 * a function value.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.BetterOfferRefreshInfo
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal object OneTouchPurchaseViewModelUnRegisterLiveDataBusEvent8 :
    (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<BetterOfferRefreshInfo> {

    override fun invoke(oneTouchPurchaseEvent: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<BetterOfferRefreshInfo> =
        oneTouchPurchaseEvent.betterOfferSelected()
}
