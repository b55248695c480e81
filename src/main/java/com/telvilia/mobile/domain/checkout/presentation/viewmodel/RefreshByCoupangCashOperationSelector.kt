/*
 * A function object that returns the bus LiveData from refreshByCoupangCashOperation() of a
 * OneTouchPurchaseEvent. It lets callers pass the selection as a function value.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.CoupangCashRefreshVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

object RefreshByCoupangCashOperationSelector : (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<CoupangCashRefreshVO> {
    override fun invoke(event: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<CoupangCashRefreshVO> {
        return event.refreshByCoupangCashOperation()
    }
}
