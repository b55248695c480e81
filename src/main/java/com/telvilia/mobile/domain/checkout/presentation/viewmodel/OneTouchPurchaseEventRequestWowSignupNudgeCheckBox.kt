/*
 * Exposes OneTouchPurchaseEvent.requestWowSignupNudgeCheckBox as a Function1 that hands back the
 * channel carrying OneTouchPurchaseCheckBoxVO values.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseCheckBoxVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the empty parameter list in the signature agree: the one argument is the event
 * receiver.
 */
@Suppress("UNUSED")
internal object OneTouchPurchaseEventRequestWowSignupNudgeCheckBox : FunctionReferenceImpl(1, OneTouchPurchaseEvent::class.java, "requestWowSignupNudgeCheckBox", "requestWowSignupNudgeCheckBox()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<OneTouchPurchaseEvent, LiveDataBus.BusMutableLiveData<OneTouchPurchaseCheckBoxVO>> {

    /**
     * Returns the event's channel unchanged, with no copy or wrapping here.
     */
    override fun invoke(p0: OneTouchPurchaseEvent) : LiveDataBus.BusMutableLiveData<OneTouchPurchaseCheckBoxVO> {
        return p0.requestWowSignupNudgeCheckBox()
    }

}
