/*
 * Gives code that works with plain functions access to the recommendOperation channel of a
 * OneTouchPurchaseEvent, typed for OneTouchPurchaseRecommendOperationVO payloads.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseRecommendOperationVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature string shows a no-argument method. The event itself is the receiver, which is why
 * the arity is still 1.
 */
@Suppress("UNUSED")
internal object OneTouchPurchaseEventRecommendOperation : FunctionReferenceImpl(1, OneTouchPurchaseEvent::class.java, "recommendOperation", "recommendOperation()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<OneTouchPurchaseEvent, LiveDataBus.BusMutableLiveData<OneTouchPurchaseRecommendOperationVO>> {

    /**
     * A stateless pass-through to the event.
     */
    override fun invoke(p0: OneTouchPurchaseEvent) : LiveDataBus.BusMutableLiveData<OneTouchPurchaseRecommendOperationVO> {
        return p0.recommendOperation()
    }

}
