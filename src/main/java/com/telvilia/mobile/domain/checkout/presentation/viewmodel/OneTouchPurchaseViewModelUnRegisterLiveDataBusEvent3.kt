/*
 * Maps a OneTouchPurchaseEvent to the bus live data carrying OneTouchPurchaseOrderItemVO values,
 * obtained by calling its requestOrder() each time it is invoked; the object holds no state and
 * works as a plain function value.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal object OneTouchPurchaseViewModelUnRegisterLiveDataBusEvent3 :
    (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<OneTouchPurchaseOrderItemVO> {

    override fun invoke(oneTouchPurchaseEvent: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<OneTouchPurchaseOrderItemVO> =
        oneTouchPurchaseEvent.requestOrder()
}
