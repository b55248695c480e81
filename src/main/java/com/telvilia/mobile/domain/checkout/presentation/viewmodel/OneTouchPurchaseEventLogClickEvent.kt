/*
 * Exposes OneTouchPurchaseEvent.logClickEvent as a Function1. Code holding a function can use it
 * to fetch, from any event object, the channel that carries EventModel values.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches invoke's one parameter. The strings name the member for reflection.
 */
@Suppress("UNUSED")
internal object OneTouchPurchaseEventLogClickEvent : FunctionReferenceImpl(1, OneTouchPurchaseEvent::class.java, "logClickEvent", "logClickEvent()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<OneTouchPurchaseEvent, LiveDataBus.BusMutableLiveData<EventModel>> {

    override fun invoke(p0: OneTouchPurchaseEvent) : LiveDataBus.BusMutableLiveData<EventModel> {
        return p0.logClickEvent()
    }

}
