/*
 * Returns the showBetterOfferMyPriceToolTip channel of a OneTouchPurchaseEvent through a Function1
 * singleton.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("UNUSED")
internal object OneTouchPurchaseEventShowBetterOfferMyPriceToolTip : FunctionReferenceImpl(1, OneTouchPurchaseEvent::class.java, "showBetterOfferMyPriceToolTip", "showBetterOfferMyPriceToolTip()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<OneTouchPurchaseEvent, LiveDataBus.BusMutableLiveData<Void>> {

    /**
     * The channel is typed with java.lang.Void, which has no instances. Any value posted on it can
     * only be null, so the post itself is the signal.
     */
    override fun invoke(p0: OneTouchPurchaseEvent) : LiveDataBus.BusMutableLiveData<Void> {
        return p0.showBetterOfferMyPriceToolTip()
    }

}
