/*
 * A stateless singleton that returns whatever bus the given OneTouchPurchaseEvent's
 * cancelWowSignup() returns, so it can stand in for a lambda of that type.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

object CancelWowSignupBus : (OneTouchPurchaseEvent) -> BusMutableLiveData<Unit> {
    override fun invoke(event: OneTouchPurchaseEvent): BusMutableLiveData<Unit> {
        // Unit has a single value, so this channel can only signal an occurrence and carries no
        // payload.
        return event.cancelWowSignup()
    }
}
