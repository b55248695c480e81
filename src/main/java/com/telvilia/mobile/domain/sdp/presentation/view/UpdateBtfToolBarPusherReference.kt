/*
 * Wraps BodyEvent.updateBtfToolBarPusher as a single shared function value that maps a BodyEvent
 * to its Int bus channel, for code that takes channels as functions.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object UpdateBtfToolBarPusherReference : FunctionReferenceImpl(
    1,
    BodyEvent::class.java,
    "updateBtfToolBarPusher",
    "updateBtfToolBarPusher()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (BodyEvent) -> LiveDataBus.BusMutableLiveData<Int> {
    /**
     * The Int payload passes through unchanged, since this object only returns the receiver's
     * channel and reads no values itself.
     */
    override fun invoke(p0: BodyEvent): LiveDataBus.BusMutableLiveData<Int> = p0.updateBtfToolBarPusher()
}
