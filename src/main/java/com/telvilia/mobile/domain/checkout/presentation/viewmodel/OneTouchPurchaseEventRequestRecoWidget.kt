/*
 * Function object that returns the requestRecoWidget channel, typed for String values, from the
 * OneTouchPurchaseEvent passed to it.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("UNUSED")
internal object OneTouchPurchaseEventRequestRecoWidget : FunctionReferenceImpl(1, OneTouchPurchaseEvent::class.java, "requestRecoWidget", "requestRecoWidget()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<OneTouchPurchaseEvent, LiveDataBus.BusMutableLiveData<String>> {

    /**
     * The result depends only on p0; nothing is cached in this singleton between calls.
     */
    override fun invoke(p0: OneTouchPurchaseEvent) : LiveDataBus.BusMutableLiveData<String> {
        return p0.requestRecoWidget()
    }

}
