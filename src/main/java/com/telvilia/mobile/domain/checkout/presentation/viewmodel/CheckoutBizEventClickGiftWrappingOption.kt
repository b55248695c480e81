/*
 * Exposes CheckoutBizEvent's clickGiftWrappingOption as a one-argument function value. Callers
 * pass any CheckoutBizEvent and get back the bus channel that carries GiftWrappingOptionVO
 * payloads.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.GiftWrappingOptionVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A singleton, so every use shares one reference instance and holds no per-call state.
 */
@Suppress("UNUSED")
internal object CheckoutBizEventClickGiftWrappingOption : FunctionReferenceImpl(1, CheckoutBizEvent::class.java, "clickGiftWrappingOption", "clickGiftWrappingOption()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<CheckoutBizEvent, LiveDataBus.BusMutableLiveData<GiftWrappingOptionVO>> {

    override fun invoke(p0: CheckoutBizEvent) : LiveDataBus.BusMutableLiveData<GiftWrappingOptionVO> {
        // Whatever channel the event supplies is returned unchanged.
        return p0.clickGiftWrappingOption()
    }

}
