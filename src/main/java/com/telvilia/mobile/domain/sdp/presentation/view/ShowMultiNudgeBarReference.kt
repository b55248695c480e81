/*
 * Wraps ActivityEvent.showMultiNudgeBar as a single shared function value that maps an
 * ActivityEvent to its Boolean bus channel, letting code choose this channel by reference.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object ShowMultiNudgeBarReference : FunctionReferenceImpl(
    1,
    ActivityEvent::class.java,
    "showMultiNudgeBar",
    "showMultiNudgeBar()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (ActivityEvent) -> LiveDataBus.BusMutableLiveData<Boolean> {
    /**
     * A Boolean payload lets one channel carry both show and hide requests, because the value is
     * just forwarded from showMultiNudgeBar.
     */
    override fun invoke(p0: ActivityEvent): LiveDataBus.BusMutableLiveData<Boolean> = p0.showMultiNudgeBar()
}
