/*
 * A selector that hands back the OneTouchPurchaseEvent's setOnKeyBoardHideListener() bus, whose
 * values are OneTouchPurchaseCoupangCashView.OnKeyboardHideListener instances rather than data
 * objects.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseCoupangCashView
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

/**
 * The bus carries listener objects, so the presentation layer passes a callback through it instead
 * of a plain value.
 */
object SetOnKeyBoardHideListenerBus : (OneTouchPurchaseEvent) ->
BusMutableLiveData<OneTouchPurchaseCoupangCashView.OnKeyboardHideListener> {
    override fun invoke(event: OneTouchPurchaseEvent):
            BusMutableLiveData<OneTouchPurchaseCoupangCashView.OnKeyboardHideListener> {
        // Delegates without any null check or caching, so each call goes back to the event method.
        return event.setOnKeyBoardHideListener()
    }
}
