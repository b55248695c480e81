/*
 * Function object that takes a OneTouchPurchaseEvent and returns that event's requestOrder bus of
 * OneTouchPurchaseOrderItemVO values, so callers can subscribe to order requests by passing this
 * selection as a plain lambda.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal data object RequestOrderReference : (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<OneTouchPurchaseOrderItemVO> {

    override fun invoke(event: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<OneTouchPurchaseOrderItemVO> {
        return event.requestOrder()
    }
}
