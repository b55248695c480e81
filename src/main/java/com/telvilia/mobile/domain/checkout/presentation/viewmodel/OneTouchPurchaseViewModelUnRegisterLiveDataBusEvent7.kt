/*
 * Maps a OneTouchPurchaseEvent to the bus live data of RefreshViewByQuanityVO values, obtained by
 * calling its refreshByQuantityOperation() on each invocation; the singleton has no fields and
 * serves as a function value.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.RefreshViewByQuanityVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal object OneTouchPurchaseViewModelUnRegisterLiveDataBusEvent7 :
    (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<RefreshViewByQuanityVO> {

    override fun invoke(oneTouchPurchaseEvent: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<RefreshViewByQuanityVO> =
        oneTouchPurchaseEvent.refreshByQuantityOperation()
}
