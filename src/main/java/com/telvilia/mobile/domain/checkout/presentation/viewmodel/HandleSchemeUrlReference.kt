/*
 * Function object that takes a OneTouchPurchaseEvent and returns that event's handleSchemeUrl bus
 * of String values, so callers can pass this selection around as a plain lambda.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal data object HandleSchemeUrlReference : (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(event: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<String> {
        return event.handleSchemeUrl()
    }
}
