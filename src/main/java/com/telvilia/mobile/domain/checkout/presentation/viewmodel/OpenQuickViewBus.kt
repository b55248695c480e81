/*
 * Returns the quick-view channel of a OneTouchPurchaseEvent, a bus typed
 * OneTouchPurchaseOpenQuickViewVO, by calling openQuickView() on the event passed in.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOpenQuickViewVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

/**
 * Because it implements (OneTouchPurchaseEvent) -> BusMutableLiveData<...>, it can be called like
 * a function, as OpenQuickViewBus(event).
 */
object OpenQuickViewBus : (OneTouchPurchaseEvent) -> BusMutableLiveData<OneTouchPurchaseOpenQuickViewVO> {
    override fun invoke(event: OneTouchPurchaseEvent): BusMutableLiveData<OneTouchPurchaseOpenQuickViewVO> {
        return event.openQuickView()
    }
}
