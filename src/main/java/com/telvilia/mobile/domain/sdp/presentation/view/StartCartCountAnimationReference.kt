/*
 * Wraps CartEvent.startCartCountAnimation as a single shared function value that maps a CartEvent
 * to its String bus channel, so cart animation triggers can be passed as a function.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The owner here is CartEvent, not the activity or body event class, so only a CartEvent instance
 * can be given to invoke.
 */
internal object StartCartCountAnimationReference : FunctionReferenceImpl(
    1,
    CartEvent::class.java,
    "startCartCountAnimation",
    "startCartCountAnimation()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (CartEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(p0: CartEvent): LiveDataBus.BusMutableLiveData<String> = p0.startCartCountAnimation()
}
