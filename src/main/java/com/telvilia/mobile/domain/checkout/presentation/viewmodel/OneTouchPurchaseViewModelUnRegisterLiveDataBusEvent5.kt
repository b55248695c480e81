/*
 * Maps a OneTouchPurchaseEvent to the String-typed bus live data returned by its close(), as a
 * field-less singleton usable wherever such a function is expected.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal object OneTouchPurchaseViewModelUnRegisterLiveDataBusEvent5 :
    (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<String> {

    override fun invoke(oneTouchPurchaseEvent: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<String> =
        oneTouchPurchaseEvent.close()
}
