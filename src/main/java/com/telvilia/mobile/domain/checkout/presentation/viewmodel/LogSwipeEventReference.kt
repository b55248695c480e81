/*
 * Function object that takes a OneTouchPurchaseEvent and returns that event's logSwipeEvent bus of
 * nullable EventModel values, so callers can pass this selection around as a plain lambda.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal data object LogSwipeEventReference : (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<EventModel?> {
    override fun invoke(event: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<EventModel?> {
        return event.logSwipeEvent()
    }
}
