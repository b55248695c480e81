/*
 * Wraps OneTouchPurchaseEvent.openQuickView as a Function1 from the event to its bus channel for
 * OneTouchPurchaseOpenQuickViewVO values.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOpenQuickViewVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The owner class, member name and signature handed to FunctionReferenceImpl describe the target
 * method for reflection and for equality with other references to it.
 */
@Suppress("UNUSED")
internal object OneTouchPurchaseEventOpenQuickView : FunctionReferenceImpl(1, OneTouchPurchaseEvent::class.java, "openQuickView", "openQuickView()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<OneTouchPurchaseEvent, LiveDataBus.BusMutableLiveData<OneTouchPurchaseOpenQuickViewVO>> {

    override fun invoke(p0: OneTouchPurchaseEvent) : LiveDataBus.BusMutableLiveData<OneTouchPurchaseOpenQuickViewVO> {
        return p0.openQuickView()
    }

}
