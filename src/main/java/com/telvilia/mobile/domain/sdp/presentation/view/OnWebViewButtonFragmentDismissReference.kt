/*
 * Wraps BodyEvent.onWebViewButtonFragmentDismiss as a single shared function value that maps a
 * BodyEvent to its String bus channel, so dismiss notifications can be picked by reference.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object OnWebViewButtonFragmentDismissReference : FunctionReferenceImpl(
    1,
    BodyEvent::class.java,
    "onWebViewButtonFragmentDismiss",
    "onWebViewButtonFragmentDismiss()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (BodyEvent) -> LiveDataBus.BusMutableLiveData<String> {
    /**
     * The receiver must be a BodyEvent, not an ActivityEvent, and the call just forwards to its
     * dismiss channel without observing or posting.
     */
    override fun invoke(p0: BodyEvent): LiveDataBus.BusMutableLiveData<String> = p0.onWebViewButtonFragmentDismiss()
}
