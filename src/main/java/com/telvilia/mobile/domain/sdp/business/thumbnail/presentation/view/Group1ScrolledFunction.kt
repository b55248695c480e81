/*
 * Wraps BodyEvent's onScrolled as a Function1 that returns the event's Int bus live data for any
 * BodyEvent passed in.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1: the BodyEvent is the only argument, and the invoke call is made on it.
 */
internal object Group1ScrolledFunction: FunctionReferenceImpl(1, BodyEvent::class.java, "onScrolled", "onScrolled()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<BodyEvent, LiveDataBus.BusMutableLiveData<Int>> {
    override fun invoke(p1: BodyEvent) = p1.onScrolled()
}
