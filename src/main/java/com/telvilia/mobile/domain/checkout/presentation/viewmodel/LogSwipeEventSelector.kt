/*
 * A function object that returns the swipe-log bus LiveData of a OneTouchPurchaseEvent. A caller
 * selects that stream by passing this object where a selector function is expected.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

object LogSwipeEventSelector : (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<EventModel> {
    override fun invoke(event: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<EventModel> {
        return event.logSwipeEvent()
    }
}
