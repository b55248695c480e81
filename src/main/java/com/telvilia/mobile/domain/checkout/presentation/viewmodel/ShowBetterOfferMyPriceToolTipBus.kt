/*
 * Returns the bus typed java.lang.Void from a OneTouchPurchaseEvent's
 * showBetterOfferMyPriceToolTip(), acting as a reusable selector for that channel.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

object ShowBetterOfferMyPriceToolTipBus : (OneTouchPurchaseEvent) -> BusMutableLiveData<Void> {
    override fun invoke(event: OneTouchPurchaseEvent): BusMutableLiveData<Void> {
        // java.lang.Void has no instances, so the only value this bus can hold is null, making it
        // a bare signal.
        return event.showBetterOfferMyPriceToolTip()
    }
}
