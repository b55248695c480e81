/*
 * Wraps BodyEvent's onProductDetailDrawerClosed as a Function1 that maps a BodyEvent to its Unit
 * bus live data, so a caller can reach that signal through a plain function value.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Unit as the payload means the bus carries only the fact that the event happened, and arity 1
 * counts the BodyEvent receiver.
 */
internal object ProductDetailDrawerClosedFunction: FunctionReferenceImpl(1, BodyEvent::class.java, "onProductDetailDrawerClosed", "onProductDetailDrawerClosed()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<BodyEvent, LiveDataBus.BusMutableLiveData<Unit>> {
    override fun invoke(p1: BodyEvent) = p1.onProductDetailDrawerClosed()
}
