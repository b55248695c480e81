/*
 * Function1 that reads the showMyPriceToolTip channel from the OneTouchPurchaseEvent given to it.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Mirrors the better-offer tooltip reference, including the Void payload type, so posts on this
 * channel carry only null.
 */
@Suppress("UNUSED")
internal object OneTouchPurchaseEventShowMyPriceToolTip : FunctionReferenceImpl(1, OneTouchPurchaseEvent::class.java, "showMyPriceToolTip", "showMyPriceToolTip()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<OneTouchPurchaseEvent, LiveDataBus.BusMutableLiveData<Void>> {

    /**
     * Delegates directly to the event and keeps no state of its own.
     */
    override fun invoke(p0: OneTouchPurchaseEvent) : LiveDataBus.BusMutableLiveData<Void> {
        return p0.showMyPriceToolTip()
    }

}
