/*
 * Function object that fetches the cancelWowSignup channel from a OneTouchPurchaseEvent.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The channel's type parameter is Unit, so a posted value carries no data; only the fact of the
 * post matters to observers.
 */
@Suppress("UNUSED")
internal object OneTouchPurchaseEventCancelWowSignup : FunctionReferenceImpl(1, OneTouchPurchaseEvent::class.java, "cancelWowSignup", "cancelWowSignup()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<OneTouchPurchaseEvent, LiveDataBus.BusMutableLiveData<Unit>> {

    override fun invoke(p0: OneTouchPurchaseEvent) : LiveDataBus.BusMutableLiveData<Unit> {
        return p0.cancelWowSignup()
    }

}
