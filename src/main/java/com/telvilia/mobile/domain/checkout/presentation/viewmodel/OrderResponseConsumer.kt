/*
 * Rx consumer for a one-click order response that always invokes the optional dismiss use case
 * first and then branches on the response type. On Success it picks one outcome from the payment
 * data, in priority order: a payment URL, a no-payment return URL, or an alert or popup. Each
 * outcome is wrapped as an action that runs at once, or after a WOW signup is handed to a view
 * model check as a callback. Error shows any available messages, and ReSendOrder re-issues the
 * order with the stored arguments.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderState
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.OneClickOrderResponse
import com.telvilia.mobile.domain.loyalty.common.deeplink.DismissUseCase
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.functions.Consumer

/**
 * orderRequestId, params and retryFlag are used only to rebuild the same order request when the
 * response asks for a resend.
 */
internal class OrderResponseConsumer(
    private val dismissUseCase: DismissUseCase?,
    private val viewModel: OneTouchPurchaseViewModel,
    private val orderRequestId: String,
    private val params: Map<String, Any?>,
    private val retryFlag: Boolean
) : Consumer<OneClickOrderResponse> {

    override fun accept(t: OneClickOrderResponse) {
        handleOrderResponse(t)
    }

    private fun handleOrderResponse(orderResponse: OneClickOrderResponse) {
        dismissUseCase?.invoke(VoidRequest)

        when (orderResponse) {
            is OneClickOrderResponse.Success -> {
                viewState.hideLoadingProgressBar.value = VoidEvent()

                // Each tracking entry is sent as a click log before any navigation; a null payment
                // or null tracking list logs nothing.
                orderResponse.paymentVO?.tracking?.forEach {
                    viewModel.logClickLogOf(it)
                }

                // A non-null payment URL wins over the no-payment branch even when needPayment is
                // false.
                val successUrl = orderResponse.paymentVO?.extraData?.orderFinishResult?.paymentUrl

                if (successUrl != null) {
                    val loggedOut = orderResponse.isAfterWowSignup

                    val action = {
                        viewState.startPaymentActivity.value = Event(successUrl)
                    }

                    // After a WOW signup the navigation is passed to checkWowSignupWithModel as a
                    // callback instead of running here, so when it fires is up to the view model.
                    if (loggedOut) {
                        viewModel.checkWowSignupWithModel(WowSignupWithOrderState.COMPLETE_ORDER, dismissUseCase) { action() }
                    } else {
                        action()
                    }
                } else if (orderResponse.paymentVO?.extraData?.orderFinishResult?.needPayment == false
                    && orderResponse.paymentVO?.extraData?.orderFinishResult?.successReturnUrl != null
                ) {
                    // Reached only when needPayment is exactly false and a success return URL
                    // exists; a null needPayment falls through to the alert branch.
                    val loggedOut = orderResponse.isAfterWowSignup
                    val action = {
                        val url = orderResponse.paymentVO?.extraData?.orderFinishResult?.successReturnUrl

                        if (orderResponse.paymentVO?.extraData?.shouldFinishOnReturn == true) {
                            // shouldFinishOnReturn true sends the return URL to the no-payment
                            // start event; false or null sends it to the regular payment start
                            // event.
                            viewState.startPaymentActivityNoPayment.value = Event(url)
                        } else {
                            viewState.startPaymentActivity.value = Event(url)
                        }
                    }

                    if (loggedOut) {
                        viewModel.checkWowSignupWithModel(WowSignupWithOrderState.COMPLETE_ORDER, dismissUseCase) { action() }
                    } else {
                        action()
                    }
                } else {
                    val loggedOut = orderResponse.isAfterWowSignup

                    // systemAlert is preferred over businessAlert; if both are null the action
                    // does nothing, leaving the loading bar hidden with no navigation or dialog.
                    val action = {
                        // 알럿/팝업 표출
                        if (orderResponse.paymentVO?.popupData?.systemAlert != null) {
                            viewState.showAlertDialog.value =
                                Event(orderResponse.paymentVO?.popupData?.systemAlert!!)
                        } else if (orderResponse.paymentVO?.popupData?.businessAlert != null) {
                            viewState.showPopupDialog.value =
                                Event(orderResponse.paymentVO?.popupData?.businessAlert!!)
                        }
                    }

                    if (loggedOut) {
                        // This branch defers through the order-fail popup check rather than the
                        // signup check, and passes no order state.
                        viewModel.checkOrderFailPopup(dismissUseCase) { action() }
                    } else {
                        action()
                    }
                }
            }

            is OneClickOrderResponse.Error -> {
                viewState.hideLoadingProgressBar.value = VoidEvent()

                // Both messages can be shown in turn: the server message from the JSON response
                // first, then the throwable's localized message, each only when present.
                orderResponse.jsonResponse?.getrMessage()?.let { errorMessage ->
                    viewModel.handleErrorMessage(errorMessage)
                }

                orderResponse.throwable?.let { throwable ->
                    viewModel.handleErrorMessage(throwable.localizedMessage)
                }
            }

            is OneClickOrderResponse.ReSendOrder -> {
                // Unlike the other branches, this one does not hide the loading bar; the order is
                // sent again with the same id, params and retry flag, plus true as the last
                // argument.
                viewModel.requestOrderMvvmOf(orderRequestId, params, retryFlag, dismissUseCase, true)
            }
        }
    }

    private val viewState get() = viewModel.viewState
}
