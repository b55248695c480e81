/*
 * Stateless selector that maps a one-touch-purchase event to the String bus returned by its
 * quickViewDismissedByClickAddButton method. As a function object, it can be handed to code
 * expecting an event-to-bus lookup.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal object QuickViewDismissedSelector : (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(event: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<String> =
        event.quickViewDismissedByClickAddButton()
}
