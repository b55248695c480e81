/*
 * Wraps ActivityEvent.onDcoViewVisible as a single shared function value that maps an
 * ActivityEvent to its String bus channel, so callers can pass this object wherever such a
 * function is expected.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object OnDcoViewVisibleReference : FunctionReferenceImpl(
    1,
    ActivityEvent::class.java,
    "onDcoViewVisible",
    "onDcoViewVisible()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (ActivityEvent) -> LiveDataBus.BusMutableLiveData<String> {
    /**
     * Each call simply returns the channel from the given receiver, so every subscriber and poster
     * reaches the same bus.
     */
    override fun invoke(p0: ActivityEvent): LiveDataBus.BusMutableLiveData<String> = p0.onDcoViewVisible()
}
