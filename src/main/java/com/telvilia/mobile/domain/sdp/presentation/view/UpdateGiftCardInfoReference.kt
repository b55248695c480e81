/*
 * Wraps BodyEvent.updateGiftCardInfo as a single shared function value that maps a BodyEvent to
 * its bus channel of GiftCardInfo, so gift-card updates can be chosen by reference.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.GiftCardInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object UpdateGiftCardInfoReference : FunctionReferenceImpl(
    1,
    BodyEvent::class.java,
    "updateGiftCardInfo",
    "updateGiftCardInfo()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (BodyEvent) -> LiveDataBus.BusMutableLiveData<GiftCardInfo> {
    /**
     * GiftCardInfo comes from the interfaces model package, unlike the other payloads, which come
     * from the sdp dto package, and this call forwards to updateGiftCardInfo on the given
     * receiver.
     */
    override fun invoke(p0: BodyEvent): LiveDataBus.BusMutableLiveData<GiftCardInfo> = p0.updateGiftCardInfo()
}
