/*
 * Maps a OneTouchPurchaseEvent to the Boolean-typed bus live data returned by its
 * quantityRefreshComplete(), as a field-less singleton usable wherever such a function is
 * expected.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal object OneTouchPurchaseViewModelUnRegisterLiveDataBusEvent9 :
    (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<Boolean> {

    override fun invoke(oneTouchPurchaseEvent: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<Boolean> =
        oneTouchPurchaseEvent.quantityRefreshComplete()
}
