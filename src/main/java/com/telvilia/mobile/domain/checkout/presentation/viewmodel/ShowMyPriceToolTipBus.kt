/*
 * Maps a OneTouchPurchaseEvent to the Void-typed bus returned by showMyPriceToolTip(), which is
 * the same shape as the better-offer tooltip selector.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

object ShowMyPriceToolTipBus : (OneTouchPurchaseEvent) -> BusMutableLiveData<Void> {
    override fun invoke(event: OneTouchPurchaseEvent): BusMutableLiveData<Void> {
        // With a Void element type, any value sent on this bus is null and the emission itself is
        // the whole message.
        return event.showMyPriceToolTip()
    }
}
