/*
 * A function object that returns the bus LiveData from refreshByQuantityOperation() of a
 * OneTouchPurchaseEvent. It lets callers pass the selection as a function value.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.RefreshViewByQuanityVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

object RefreshByQuantityOperationSelector : (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<RefreshViewByQuanityVO> {
    override fun invoke(event: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<RefreshViewByQuanityVO> {
        return event.refreshByQuantityOperation()
    }
}
