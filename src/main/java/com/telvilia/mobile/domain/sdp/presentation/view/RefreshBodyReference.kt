/*
 * Wraps BodyEvent.refreshBody as a single shared function value that maps a BodyEvent to its
 * String bus channel, usable wherever such a function is taken.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object RefreshBodyReference : FunctionReferenceImpl(
    1,
    BodyEvent::class.java,
    "refreshBody",
    "refreshBody()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (BodyEvent) -> LiveDataBus.BusMutableLiveData<String> {
    /**
     * Only the given receiver's channel comes back, and nothing is posted here, so a refresh
     * happens only when someone posts to it.
     */
    override fun invoke(p0: BodyEvent): LiveDataBus.BusMutableLiveData<String> = p0.refreshBody()
}
