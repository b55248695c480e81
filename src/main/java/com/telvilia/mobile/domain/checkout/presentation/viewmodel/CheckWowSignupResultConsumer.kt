/*
 * Reacts to a WowSignupResponse. Success passes result.completed to the optional callback.
 * Canceled and Fail both dismiss and close the screen by setting a VoidEvent on the view model's
 * close event.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.WowSignupResponse
import com.telvilia.mobile.domain.loyalty.common.deeplink.DismissUseCase
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.functions.Consumer

class CheckWowSignupResultConsumer(
    private val callback: ((Boolean) -> Unit)?,
    private val dismissUseCase: DismissUseCase?,
    private val model: OneTouchPurchaseViewModel) : Consumer<WowSignupResponse> {
    override fun accept(result: WowSignupResponse) {
        // The callback is called only on Success; Canceled and Fail never reach it.
        when (result) {
            is WowSignupResponse.Success -> {
                callback?.invoke(result.completed)
            }
            is WowSignupResponse.Canceled -> {
                dismissUseCase?.invoke(VoidRequest)
                model.viewEvent.close.value = VoidEvent()
            }
            // Fail is matched by equality rather than by is, which works because it is a singleton
            // object.
            WowSignupResponse.Fail -> {
                dismissUseCase?.invoke(VoidRequest)
                model.viewEvent.close.value = VoidEvent()
            }
        }
    }
}
