/*
 * Function object that maps a OneTouchPurchaseEvent to its setOnKeyBoardHideListener channel. That
 * channel's values are OnKeyboardHideListener instances nested in the cash view widget, so the
 * listeners themselves travel over the bus.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseCoupangCashView
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same shape as the other event references: arity 1, owner class, member name and JVM signature.
 */
@Suppress("UNUSED")
internal object OneTouchPurchaseEventSetOnKeyBoardHideListener : FunctionReferenceImpl(1, OneTouchPurchaseEvent::class.java, "setOnKeyBoardHideListener", "setOnKeyBoardHideListener()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<OneTouchPurchaseEvent, LiveDataBus.BusMutableLiveData<OneTouchPurchaseCoupangCashView.OnKeyboardHideListener>> {

    /**
     * The payload type is a listener interface rather than data, so receivers get an object to
     * call back on.
     */
    override fun invoke(p0: OneTouchPurchaseEvent) : LiveDataBus.BusMutableLiveData<OneTouchPurchaseCoupangCashView.OnKeyboardHideListener> {
        return p0.setOnKeyBoardHideListener()
    }

}
