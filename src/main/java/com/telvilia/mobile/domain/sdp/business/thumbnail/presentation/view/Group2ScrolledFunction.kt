/*
 * Wraps BodyEvent's onScrolled as a Function1 returning its Int bus live data, and it behaves the
 * same as Group1ScrolledFunction.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1: invoke takes only the BodyEvent and calls the member on it.
 */
internal object Group2ScrolledFunction: FunctionReferenceImpl(1, BodyEvent::class.java, "onScrolled", "onScrolled()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<BodyEvent, LiveDataBus.BusMutableLiveData<Int>> {
    override fun invoke(p1: BodyEvent) = p1.onScrolled()
}
