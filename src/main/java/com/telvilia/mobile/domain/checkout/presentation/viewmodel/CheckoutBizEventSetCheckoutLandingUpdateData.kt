/*
 * Turns CheckoutBizEvent.setCheckoutLandingUpdateData into a plain Function1. Code that takes a
 * function can then fetch, from whichever event object it is given, the channel carrying
 * CheckoutUpdateParamVO values.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 counts the receiver as the sole argument. The name and signature strings identify the
 * referenced member for reflection and equality.
 */
@Suppress("UNUSED")
internal object CheckoutBizEventSetCheckoutLandingUpdateData : FunctionReferenceImpl(1, CheckoutBizEvent::class.java, "setCheckoutLandingUpdateData", "setCheckoutLandingUpdateData()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<CheckoutBizEvent, LiveDataBus.BusMutableLiveData<CheckoutUpdateParamVO>> {

    override fun invoke(p0: CheckoutBizEvent) : LiveDataBus.BusMutableLiveData<CheckoutUpdateParamVO> {
        return p0.setCheckoutLandingUpdateData()
    }

}
