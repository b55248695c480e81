/*
 * A singleton function object that yields the bus of CoupangCashRefreshVO values returned by a
 * OneTouchPurchaseEvent's refreshByCoupangCashOperation() call, with no extra handling.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.CoupangCashRefreshVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

/**
 * The same instance serves every event, since the object holds no fields and the result comes
 * straight from the argument.
 */
object RefreshByCoupangCashOperationBus : (OneTouchPurchaseEvent) -> BusMutableLiveData<CoupangCashRefreshVO> {
    override fun invoke(event: OneTouchPurchaseEvent): BusMutableLiveData<CoupangCashRefreshVO> {
        return event.refreshByCoupangCashOperation()
    }
}
