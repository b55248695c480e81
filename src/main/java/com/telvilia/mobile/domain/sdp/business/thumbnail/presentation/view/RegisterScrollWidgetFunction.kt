/*
 * Wraps BodyEvent's registerScrollWidget as a Function1 that returns the event's bus live data of
 * View, so the bus can be reached through a function value.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.view.View
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 counts the BodyEvent receiver, and the name and signature strings describe the
 * referenced member for reflection.
 */
internal object RegisterScrollWidgetFunction: FunctionReferenceImpl(1, BodyEvent::class.java, "registerScrollWidget", "registerScrollWidget()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<BodyEvent, LiveDataBus.BusMutableLiveData<View>> {
    override fun invoke(p1: BodyEvent) = p1.registerScrollWidget()
}
