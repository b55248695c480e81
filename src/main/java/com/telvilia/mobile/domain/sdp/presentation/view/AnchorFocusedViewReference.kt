/*
 * Wraps BodyEvent.anchorFocusedView as a single shared function value from a BodyEvent to its bus
 * channel of FocusedViewAnchoringInfo, so code that expects a function can be handed this object
 * instead of a new lambda.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.FocusedViewAnchoringInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 counts the BodyEvent receiver as the only argument, and the owner, name and signature
 * describe the member for reflection and equality.
 */
internal object AnchorFocusedViewReference : FunctionReferenceImpl(
    1,
    BodyEvent::class.java,
    "anchorFocusedView",
    "anchorFocusedView()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (BodyEvent) -> LiveDataBus.BusMutableLiveData<FocusedViewAnchoringInfo> {
    override fun invoke(p0: BodyEvent): LiveDataBus.BusMutableLiveData<FocusedViewAnchoringInfo> = p0.anchorFocusedView()
}
