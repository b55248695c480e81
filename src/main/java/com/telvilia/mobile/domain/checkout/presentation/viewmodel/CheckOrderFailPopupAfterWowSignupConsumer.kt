/*
 * Handles a WowSignupResponse by reporting a completion flag to the optional callback. Success and
 * Canceled pass result.completed, and Fail passes false. Afterwards, whatever the branch, it sends
 * a FAIL signup request through the view model's use case provider and then runs the optional
 * dismiss use case.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderState
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.WowSignupResponse
import com.telvilia.mobile.domain.loyalty.common.deeplink.DismissUseCase
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.functions.Consumer

class CheckOrderFailPopupAfterWowSignupConsumer(
    private val callback: ((Boolean) -> Unit)?,
    private val model: OneTouchPurchaseViewModel,
    private val dismissUseCase: DismissUseCase?
) : Consumer<WowSignupResponse> {
    override fun accept(result: WowSignupResponse) {
        when (result) {
            is WowSignupResponse.Success -> {
                callback?.invoke(result.completed)
            }
            is WowSignupResponse.Canceled -> {
                callback?.invoke(result.completed)
            }
            is WowSignupResponse.Fail -> {
                callback?.invoke(false)
            }
        }
        // subscribe() is given no callbacks, so nothing here reacts to what this request emits.
        model.useCaseProvider.wowSignupRequestUseCase(WowSignupWithOrderState.FAIL)
            .subscribe()
        // Dismissal runs last, after the callback and the FAIL request.
        dismissUseCase?.invoke(VoidRequest)
    }
}
