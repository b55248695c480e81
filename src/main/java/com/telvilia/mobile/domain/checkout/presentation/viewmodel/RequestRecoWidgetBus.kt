/*
 * Maps a OneTouchPurchaseEvent to the String-typed bus from its requestRecoWidget() method, with
 * no filtering or transformation.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

object RequestRecoWidgetBus : (OneTouchPurchaseEvent) -> BusMutableLiveData<String> {
    override fun invoke(event: OneTouchPurchaseEvent): BusMutableLiveData<String> {
        // The value type is String, so whatever posts to this bus sends plain text rather than a
        // structured object.
        return event.requestRecoWidget()
    }
}
