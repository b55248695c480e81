/*
 * Stateless selector that maps a one-touch-purchase event to the Boolean bus returned by its
 * quantityRefreshComplete method. It can be passed anywhere an event-to-bus function is expected.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal object QuantityRefreshCompleteSelector : (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<Boolean> {
    override fun invoke(event: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<Boolean> = event.quantityRefreshComplete()
}
