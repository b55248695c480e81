/*
 * Runs a one-click purchase screen through three chained requests: a URL lookup, a landing request
 * that fills the view, and an order request. Each request shows loading on the view and gives
 * success and error callbacks to the purchase interactor. Results are stored in the model as
 * urlVO, responseVO and paymentVO, and later steps, result handling and web events read them back.
 * On failure the screen moves to the regular checkout landing when the model has
 * checkoutRequestUrl, and otherwise shows a message. Page events and malfunction reports go
 * through the log interactor and the checkout reporter.
 */
package com.telvilia.mobile.domain.order.presenter

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType
import com.telvilia.mobile.domain.order.contract.OneClickPurchaseContract
import com.telvilia.mobile.domain.order.dto.OneClickPurchaseIntentDTO
import com.telvilia.mobile.domain.order.dto.OneClickPurchaseVO
import com.telvilia.mobile.domain.order.dto.OrderButtonType
import com.telvilia.mobile.domain.order.dto.PayResult
import com.telvilia.mobile.domain.order.model.interactor.OneClickPurchaseInteractor
import com.telvilia.mobile.domain.order.model.interactor.OneClickPurchaseLogInteractor
import com.telvilia.mobile.domain.order.model.source.OneClickPurchaseModel
import com.telvilia.mobile.domain.order.util.CheckoutMalfunctionReporter
import com.telvilia.mobile.domain.order.util.CheckoutSharedPref
import com.telvilia.mobile.domain.order.util.OneClickPurchaseLogUtil
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import java.util.AbstractMap

class OneClickPurchasePresenter(
    private val latencyInteractor: LatencyInteractor,
    private val intentData: OneClickPurchaseIntentDTO?,
    private val purchaseInteractor: OneClickPurchaseInteractor,
    private val logInteractor: OneClickPurchaseLogInteractor
) : MvpBasePresenterModel<OneClickPurchaseContract.View, OneClickPurchaseModel>(),
    OneClickPurchaseContract.Presenter {
    /**
     * Runs at construction, so the latency interactor is initialized and marked before
     * requestLanding reads its logInterceptorList.
     */
    init {
        latencyInteractor.initialize()
        latencyInteractor.markStart()
    }

    override fun createModel(): OneClickPurchaseModel {
        // The intent data may be null, so model fields such as oneClickRequestUrl and
        // checkoutRequestUrl are read as nullable throughout.
        return OneClickPurchaseModel(intentData)
    }

    fun cancelRequests() {
        purchaseInteractor.cancel()
    }

    fun startLatencyMeasure() {
        latencyInteractor.startMeasure()
    }

    fun stopLatencyMeasure() {
        latencyInteractor.stopMeasure()
    }

    fun trackEvents(
        eventModels: List<EventModel>,
        pageCount: Int,
        pageName: String
    ) {
        logInteractor.logPageEvents(eventModels, pageCount, pageName)
    }

    fun logEvent(eventModel: EventModel) {
        logInteractor.logEvent(eventModel)
    }

    fun trackPendingEvent(eventModel: EventModel) {
        // isActive works as a one-shot gate: after an event is logged here, later calls are
        // ignored until restoreOrderButton sets the flag to true again.
        if (model.isActive) {
            logInteractor.logEventImmediately(eventModel)
            model.isActive = false
        }
    }

    fun restoreOrderButton() {
        // Re-arms the gate for trackPendingEvent, then shows the order button from the last
        // landing response again; if there is no landing response yet, nothing is shown.
        model.isActive = true
        model.responseVO?.oneClickPurchaseData?.orderButton?.let {
            view.showOrderButton(it)
        }
    }

    fun reportPayFailure(
        errorMessage: String?,
        url: String?
    ) {
        val interceptors = arrayListOf<Map.Entry<String, String>>()
        // Adds the payType entry only when the model has one, so the report can carry an empty
        // list.
        model.payType?.let { interceptors.add(AbstractMap.SimpleEntry("payType", it)) }
        CheckoutMalfunctionReporter.reportFailure(
            CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT,
            interceptors,
            MalfunctionReasonType.PayResultFail.toReason(),
            errorMessage,
            url,
            null,
            true
        )
    }

    fun reportPayResult() {
        val interceptors = arrayListOf<Map.Entry<String, String>>()
        // Uses the same payType entry as reportPayFailure, but reports a PAY_RESULT success with
        // no reason or message.
        model.payType?.let { interceptors.add(AbstractMap.SimpleEntry("payType", it)) }
        CheckoutMalfunctionReporter.reportSuccess(
            CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT,
            interceptors
        )
    }

    fun handlePayResult(payResult: PayResult) {
        // Only "0" and "1" are handled; any other result type does nothing and leaves the screen
        // open.
        when (payResult.getResultType()) {
            "0" -> {
                // Opens the success return URL from the last order response when there is one, and
                // closes the screen in either case.
                val successOrderReturnUrl =
                    model.paymentVO?.extraData?.orderFinishResult?.successReturnUrl
                if (successOrderReturnUrl != null) {
                    view.openResultPage(successOrderReturnUrl, true, null)
                }
                view.close()
            }

            "1" -> if ("FAIL_PAGE" == payResult.getRedirect()) {
                // With a FAIL_PAGE redirect the screen stays open: the fail URL is opened if it
                // exists and the order button is restored, so the user can order again.
                val failOrderReturnUrl =
                    model.paymentVO?.extraData?.orderFinishResult?.failReturnUrl
                if (failOrderReturnUrl != null) {
                    view.openResultPage(failOrderReturnUrl, false, null)
                }
                restoreOrderButton()
            } else {
                // Any other redirect moves to the checkout landing with the stored post data when
                // a checkout URL exists, then closes the screen.
                model.checkoutRequestUrl?.let {
                    view.openCheckoutLanding(
                        it, model.checkoutPostData
                    )
                }
                view.close()
            }
        }
    }

    private fun showErrorMessage(message: String?) {
        // When checkoutRequestUrl exists, the message is dropped and the screen goes to the
        // checkout landing and closes; otherwise the message is shown, and a null message shows
        // nothing.
        model.checkoutRequestUrl?.let {
            view.openCheckoutLanding(
                it, model.checkoutPostData
            )
            view.close()
        } ?: message?.let { view.showMessage(it) }
    }

    fun trackPageReturn(pageName: String) {
        // Logs nothing if the last landing response has no tracking list. Returning from "payment"
        // logs "pg_back" with the current count and then increments it: count 0 logs 0 and leaves
        // 1, which later "load" logs use.
        model.responseVO?.tracking?.let {
            if ("payment" == pageName) {
                val sequence = model.requestCount
                model.requestCount += 1
                trackEvents(
                    it,
                    sequence,
                    "pg_back"
                )
            } else {
                trackEvents(
                    it,
                    model.requestCount,
                    "load"
                )
            }
        }
    }

    /** api 1 */
    fun requestOneClickPurchaseApi() {
        // Without a oneClickRequestUrl this does nothing and shows no loading. On success urlVO is
        // stored so that a refresh web event can repeat the landing call, and a null checkoutUrl
        // is passed as an empty string.
        model.oneClickRequestUrl?.let { url ->
            view.showLoading()
            purchaseInteractor.requestPurchaseUrl(url,
                { oneClickPurchaseUrl ->
                    model.urlVO = oneClickPurchaseUrl
                    oneClickPurchaseUrl.checkout?.let { checkout ->
                        requestLanding(
                            checkout.checkoutUrl.orEmpty(),
                            checkout.requestData
                        )
                    }

                },
                { errorResponse, e ->
                    view.showComplete()
                    // The message from the error response and the message from the exception each
                    // go through showErrorMessage, which may redirect to checkout instead of
                    // showing them.
                    errorResponse?.getrMessage()?.let {
                        showErrorMessage(it)
                    }
                    e?.let {
                        showErrorMessage(it.localizedMessage)
                    }
                })
        }
    }

    /** api 2 */
    fun requestLanding(
        requestUrl: String,
        requestParam: Map<String, Any?>?
    ) {
        view.showLoading()

        // The layout type only labels the landing logs; the rebuild variant is picked when the
        // one-click request URL contains that endpoint path.
        var layoutType = "one_click_purchase_land_from_sdp_v1"
        model.oneClickRequestUrl?.let {
            if (it.contains("/endpoints/2357")) {
                layoutType = "one_click_purchase_land_from_rebuild_sdp_v1"
            }
        }
        // The start time is taken before the request, so both callbacks can log the start and
        // finish times together.
        val startLandingTime = OneClickPurchaseLogUtil.formatCurrentTime()
        OneClickPurchaseLogUtil.logLanding(layoutType)
        val latency = latencyInteractor.logInterceptorList

        purchaseInteractor.requestOneClickPurchase(requestUrl, requestParam, latency,
            { response ->
                view.showComplete()
                model.responseVO = response
                model.extras = response.extraData
                val finishLandingTime = OneClickPurchaseLogUtil.formatCurrentTime()

                // A null data object or a null flag counts as unavailable; this check guarantees
                // oneClickPurchaseData is non-null when it is passed to bindPurchaseData.
                if (response.oneClickPurchaseData?.available == true) {
                    OneClickPurchaseLogUtil.logLandingWithDetails(
                        layoutType,
                        true,
                        true,
                        startLandingTime,
                        finishLandingTime
                    )
                    response.directLoggingUrls?.orderFormLoadSuccess?.let { loadUrl(it) }
                    bindPurchaseData(response.oneClickPurchaseData!!)
                    response.tracking?.let { trackEvents(it, model.requestCount, "load") }
                } else {
                    OneClickPurchaseLogUtil.logLandingWithDetails(
                        layoutType,
                        true,
                        false,
                        startLandingTime,
                        finishLandingTime
                    )
                    // When the order is unavailable, the regular checkout scheme is tried first,
                    // then the checkout landing, and the screen closes either way.
                    response.oneClickPurchaseData?.regularCheckoutScheme?.let {
                        view.openScheme(it)
                    } ?: model.checkoutRequestUrl?.let { checkoutUrl ->
                        view.openCheckoutLanding(checkoutUrl, model.checkoutPostData)
                    }
                    view.close()
                }
            }, { errorResponse, e ->
                view.showComplete()
                val finishLandingTime = OneClickPurchaseLogUtil.formatCurrentTime()
                OneClickPurchaseLogUtil.logLandingWithDetails(
                    layoutType,
                    false,
                    false,
                    startLandingTime,
                    finishLandingTime
                )
                // An error response that carries a regular checkout scheme opens that scheme and
                // closes the screen, and no error message is shown.
                errorResponse?.let { error ->
                    var schemeFound = false
                    error.rData?.oneClickPurchaseData?.regularCheckoutScheme?.also {
                        view.openScheme(it)
                        view.close()
                        schemeFound = true
                    }
                    if (!schemeFound) {
                        showErrorMessage(error.getrMessage())
                    }
                }
                e?.let { showErrorMessage(it.localizedMessage) }
            })
        latencyInteractor.markRequestStart()
    }

    /** api 3 */
    fun requestOrder(
        requestUrl: String,
        requestParam: Map<String, Any?>?,
        ignoreCutOffDateValidation: Boolean,
        type: OrderButtonType?
    ) {
        // For a click while the agree-alert preference is set, the request goes back to the view
        // with its parameters and no order is sent from here.
        if (type == OrderButtonType.CLICK && CheckoutSharedPref.isShowOneClickPurchaseAgreeAlert) {
            view.requestWithParams(requestUrl, requestParam)
            return
        }

        // Changes the caller's map in place: data.eventData gets ignoreCutOffDateValidation only
        // when both levels cast to maps; otherwise nothing is added.
        requestParam?.let { paramValue ->
            val data = paramValue["data"] as? MutableMap<Any?, Any?>
            val eventData = data?.get("eventData")
            val eventDataMap = eventData as? MutableMap<Any?, Any?>
            eventDataMap?.put("ignoreCutOffDateValidation", ignoreCutOffDateValidation)
        }

        // The paymentStart logging URL is requested before the order call starts.
        model.responseVO?.directLoggingUrls?.paymentStart?.let { loadUrl(it) }

        view.showLoading()
        purchaseInteractor.requestPurchasePayment(requestUrl, requestParam,
            { paymentResponse ->
                view.showComplete()
                model.paymentVO = paymentResponse
                paymentResponse.tracking?.forEach { event ->
                    logEvent(event)
                }

                val finishOrderResult = paymentResponse.extraData?.orderFinishResult
                // A payment URL wins. Without one, the success return URL is opened only when
                // needPayment is false. Otherwise a system alert comes before a business alert,
                // and if neither exists only the loading indicator is hidden.
                when {
                    finishOrderResult?.paymentUrl != null -> {
                        view.openPaymentUrl(finishOrderResult.paymentUrl!!)
                    }
                    finishOrderResult != null && !finishOrderResult.needPayment &&
                        finishOrderResult.successReturnUrl != null -> {
                        view.openPaymentUrl(finishOrderResult.successReturnUrl!!)
                    }
                    else -> {
                        val popupData = paymentResponse.popupData
                        when {
                            popupData?.systemAlert != null -> {
                                view.showSystemAlert(popupData.systemAlert!!)
                            }
                            popupData?.businessAlert != null -> {
                                view.showPopup(popupData.businessAlert!!)
                            }
                        }
                    }
                }
            }, { errorResponse, e ->
                view.showComplete()
                errorResponse?.getrMessage()?.let {
                    showErrorMessage(it)
                }
                e?.let {
                    showErrorMessage(it.localizedMessage)
                }
            })
    }

    private fun loadUrl(url: String?) {
        // Sends a GET request for a logging URL and ignores the response; a null URL sends
        // nothing.
        url?.let { purchaseInteractor.requestGet(it) }
    }

    private fun bindPurchaseData(oneClickPurchaseData: OneClickPurchaseVO) {
        // The view is reloaded before each section is filled, so a repeated landing call replaces
        // what the previous one showed.
        view.reload()
        view.showPurchaseItem(oneClickPurchaseData.purchaseItem)
        view.showPurchaseDetails(oneClickPurchaseData.purchaseDetails)
        view.showTerms(oneClickPurchaseData.terms)
        view.showCashReceipt(oneClickPurchaseData.cashReceipt)
        view.showOrderButton(oneClickPurchaseData.orderButton)
        view.showDisclaimerNotice(oneClickPurchaseData.disclaimerArea)
        view.showDisclaimer(oneClickPurchaseData.disclaimerAreaOnTop)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Cancels any interactor requests still pending, the same call used by cancelRequests.
        purchaseInteractor.cancel()
    }

    fun handleWebEvent(eventUrl: String) {
        // Checks run in order, so the exact back URL and the refresh and http prefixes are matched
        // before the stay and createOrder prefixes. Any URL left over is opened as a scheme, and
        // the screen closes unless the URL contains "popupWebView".
        when {
            eventUrl == "coupang://back" -> view.close()
            eventUrl.startsWith("coupang://checkout?eventType=refresh") -> {
                // Repeats the landing call with the checkout data saved by
                // requestOneClickPurchaseApi; if no URL response has arrived yet, nothing happens.
                model.urlVO?.checkout?.let { checkout ->
                    requestLanding(
                        checkout.checkoutUrl.orEmpty(),
                        checkout.requestData
                    )
                }
            }
            eventUrl.startsWith("http") -> view.openResultPage(eventUrl, false, null)
            eventUrl.startsWith("coupang://checkout?eventType=stay") -> {
                // do nothing
            }
            eventUrl.startsWith("coupang://checkout?eventType=createOrder") -> {
                // Reuses the order button from the last landing response and passes true for
                // ignoreCutOffDateValidation along with the button's own type.
                model.responseVO?.oneClickPurchaseData?.orderButton?.let { button ->
                    requestOrder(button.orderRequestUrl, button.orderRequestData, true, button.type)
                }
            }
            else -> {
                view.openScheme(eventUrl)
                if (!eventUrl.contains("popupWebView")) {
                    view.close()
                }
            }
        }
    }

}
