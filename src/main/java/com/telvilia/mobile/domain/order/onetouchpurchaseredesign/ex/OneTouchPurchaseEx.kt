/*
 * Presenter extensions that turn order results, payment results and event URLs into view and model
 * actions. Depending on the case they open checkout or a return URL, show a message or a failure,
 * close the screen, or start a new landing or order request with data stored in the model.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex

import com.telvilia.mobile.domain.order.dto.PayResult
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.presenter.OneTouchPurchasePresenter

fun OneTouchPurchasePresenter.cancelRequest() {
    interactor.cancel()
}

/**
 * A stored checkoutRequestUrl wins: checkout opens and the screen closes. The message is shown
 * only when there is no URL, and with neither nothing happens.
 */
fun OneTouchPurchasePresenter.handleOrderResult(message: String?) {
    model.checkoutRequestUrl?.let {
        view.openCheckout(it, model.checkoutPostData)
        view.close()
    } ?: message?.let {
        view.showMessage(it)
    }
}

/**
 * "0" opens the success URL if present and closes. "1" with FAIL_PAGE opens the fail URL,
 * re-enables once-tracking and shows the failure without closing. Any other "1" opens checkout if
 * present and closes. Other types are ignored.
 */
fun OneTouchPurchasePresenter.handlePayResult(payResult: PayResult) {
    when (payResult.resultType) {
        "0" -> {
            model.payment?.extraData?.orderFinishResult?.let {
                it.successReturnUrl?.let { url ->
                    view.openUrl(url, isSuccess = true, null)
                }
            }
            view.close()
        }
        "1" -> {
            if (payResult.redirect == "FAIL_PAGE") {
                model.payment?.extraData?.orderFinishResult?.let {
                    it.failReturnUrl?.let { url ->
                        view.openUrl(url, isSuccess = false, null)
                    }
                }
                model.isEnabled = true
                view.showPayFailure()
            } else {
                model.checkoutRequestUrl?.let {
                    view.openCheckout(it, model.checkoutPostData)
                }
                view.close()
            }

        }
    }
}

/**
 * Branches are checked top to bottom, so the specific schemes must stay ahead of the else branch.
 * There, an unmatched URL is opened as a scheme, and the screen closes unless the URL contains
 * popupWebView.
 */
fun OneTouchPurchasePresenter.handleEventUrl(eventUrl : String) {
    when {
        eventUrl == "coupang://back" -> {
            view?.close()
        }
        eventUrl.startsWith("coupang://checkout?eventType=refresh") -> {
            model.oneTouchPurchaseApi?.landingUrl?.let { landingUrl ->
                requestOneClickPurchaseLanding(landingUrl, model.oneTouchPurchaseApi?.postData)
            }
        }
        eventUrl.startsWith("http") -> {
            view?.openUrl(eventUrl, isSuccess = false, null)
        }
        eventUrl.startsWith("coupang://checkout?eventType=stay") -> {
            // stay on the current page
        }
        eventUrl.startsWith("coupang://checkout?eventType=createOrder") -> {
            model.findFirstOrderItem()?.orderRequestUrl?.let { orderRequestUrl ->
                requestOrder(orderRequestUrl, model.findFirstOrderItem()?.orderRequestData, true)
            }
        }
        else -> {
            view.openScheme(eventUrl)

            if (!eventUrl.contains("popupWebView")) {
                view?.close()
            }
        }
    }
}
