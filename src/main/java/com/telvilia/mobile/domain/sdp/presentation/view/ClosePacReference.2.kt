/*
 * Turns BodyEvent's closePac accessor into a one-argument function that returns the event's
 * Unit-typed bus live data.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass arguments give the owner class, member name and JVM signature used for
 * reflection.
 */
private object ClosePacReference : FunctionReferenceImpl(
    1, BodyEvent::class.java, "closePac",
    "closePac()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0
), Function1<BodyEvent, LiveDataBus.BusMutableLiveData<Unit>> {
    public override fun invoke(event: BodyEvent): LiveDataBus.BusMutableLiveData<Unit> = event.closePac()
}
