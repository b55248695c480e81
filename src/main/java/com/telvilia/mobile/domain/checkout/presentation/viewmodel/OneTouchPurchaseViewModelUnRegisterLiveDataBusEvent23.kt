/*
 * Maps a OneTouchPurchaseEvent to the Void-typed bus live data that its removeMyPriceToolTip()
 * returns, as a field-less singleton that can be passed wherever such a function is expected.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal object OneTouchPurchaseViewModelUnRegisterLiveDataBusEvent23 :
    (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<Void> {

    override fun invoke(oneTouchPurchaseEvent: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<Void> =
        oneTouchPurchaseEvent.removeMyPriceToolTip()
}
