/*
 * Lets the close member of OneTouchPurchaseEvent be handed around as a Function1 that returns its
 * String channel.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("UNUSED")
internal object OneTouchPurchaseEventClose : FunctionReferenceImpl(1, OneTouchPurchaseEvent::class.java, "close", "close()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<OneTouchPurchaseEvent, LiveDataBus.BusMutableLiveData<String>> {

    /**
     * Delegates straight to the event; this object keeps nothing between calls.
     */
    override fun invoke(p0: OneTouchPurchaseEvent) : LiveDataBus.BusMutableLiveData<String> {
        return p0.close()
    }

}
