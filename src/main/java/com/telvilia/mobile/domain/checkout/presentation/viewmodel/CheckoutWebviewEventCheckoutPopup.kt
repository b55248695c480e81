/*
 * Wraps CheckoutWebviewEvent.checkoutPopup as a Function1 from an event object to its String-typed
 * bus channel.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature string lists no parameters because the event arrives as the receiver, passed here
 * as p0.
 */
@Suppress("UNUSED")
internal object CheckoutWebviewEventCheckoutPopup : FunctionReferenceImpl(1, CheckoutWebviewEvent::class.java, "checkoutPopup", "checkoutPopup()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<CheckoutWebviewEvent, LiveDataBus.BusMutableLiveData<String>> {

    override fun invoke(p0: CheckoutWebviewEvent) : LiveDataBus.BusMutableLiveData<String> {
        return p0.checkoutPopup()
    }

}
