/*
 * Declares the live data bus channels that a one-touch purchase screen exposes for messages, order
 * items, tracking events and once-only tracking events, plus a close() call that also returns a
 * String channel.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.event

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseOrderItemVO

interface OneTouchPurchaseEvent {
    val messageEvent : LiveDataBus.BusMutableLiveData<String>
    val orderItemEvent : LiveDataBus.BusMutableLiveData<OneTouchPurchaseOrderItemVO>
    val trackEvent : LiveDataBus.BusMutableLiveData<EventModel>
    val trackEventOnce : LiveDataBus.BusMutableLiveData<EventModel>
    fun close() : LiveDataBus.BusMutableLiveData<String>
}
