/*
 * Turns BodyEvent's updateTradeInProductInfo accessor into a one-argument function that yields the
 * event's TradeInProductInfo bus live data.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.TradeInProductInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * As an object, this is a single shared instance; the superclass arguments carry the owner class,
 * member name and JVM signature for reflection.
 */
private object UpdateTradeInProductInfoReference : FunctionReferenceImpl(
    1, BodyEvent::class.java, "updateTradeInProductInfo",
    "updateTradeInProductInfo()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0
), Function1<BodyEvent, LiveDataBus.BusMutableLiveData<TradeInProductInfo>> {
    public override fun invoke(event: BodyEvent): LiveDataBus.BusMutableLiveData<TradeInProductInfo> = event.updateTradeInProductInfo()
}
