/*
 * Function object that takes a OneTouchPurchaseEvent and returns that event's removeMyPriceToolTip
 * bus of nullable Void values, so callers can pass this selection around as a plain lambda.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal data object RemoveMyPriceToolTipReference : (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<Void?> {

    override fun invoke(event: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<Void?> {
        return event.removeMyPriceToolTip()
    }
}
