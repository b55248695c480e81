/*
 * Presenter extensions that send view, click, complete, cancel and error timing logs through
 * ttiLoggerInteractor, and send tracking events and request URLs through logInteractor. They also
 * report pay-result success or failure to CheckoutMalfunctionReporter. Two of them read and change
 * presenter model state: sendTrackEventOnce uses model.isEnabled, and the payment branch of
 * sendLandingTrackEvents advances model.selectedIndex.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.presenter.OneTouchPurchasePresenter
import com.telvilia.mobile.domain.order.util.CheckoutMalfunctionReporter
import java.util.AbstractMap

fun OneTouchPurchasePresenter.sendViewLog() {
    ttiLoggerInteractor.logView()
}

fun OneTouchPurchasePresenter.sendTrackEvent(eventModel: EventModel) {
    logInteractor.logEvent(eventModel)
}

fun OneTouchPurchasePresenter.sendClickLog() {
    ttiLoggerInteractor.logClick()
}

fun OneTouchPurchasePresenter.sendCompleteLog() {
    ttiLoggerInteractor.logComplete()
}

fun OneTouchPurchasePresenter.sendCancelLog() {
    ttiLoggerInteractor.logCancel()
}

fun OneTouchPurchasePresenter.sendTrackEvents(eventModels: List<EventModel>, pageCount: Int, pageName: String) {
    logInteractor.logEvents(eventModels, pageCount, pageName)
}

fun OneTouchPurchasePresenter.sendErrorLog() {
    ttiLoggerInteractor.logError()
}

/**
 * Sends only while model.isEnabled is true and clears the flag after sending, so repeated calls do
 * nothing; handlePayResult sets the flag back to true after a FAIL_PAGE result, which allows one
 * more event.
 */
fun OneTouchPurchasePresenter.sendTrackEventOnce(eventModel: EventModel) {
    if (model.isEnabled) {
        logInteractor.logEventOnce(eventModel)
        model.isEnabled = false
    }
}

/**
 * The payType dimension is added only when model.payType is non-null; otherwise an empty dimension
 * list is reported.
 */
fun OneTouchPurchasePresenter.reportPayResultFail(detail: String?, url: String?) {
    val action = CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT
    val dimension = mutableListOf<Map.Entry<String, String>>()
    model.payType?.let { dimension.add(AbstractMap.SimpleEntry("payType", it)) }
    val reasonType = MalfunctionReasonType.PayResultFail.reason
    CheckoutMalfunctionReporter.reportFailureWithPath(action, dimension, reasonType, detail, url, null, true)
}

fun OneTouchPurchasePresenter.reportPayResult() {
    val action = CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT
    val dimension = mutableListOf<Map.Entry<String, String>>()
    model.payType?.let { dimension.add(AbstractMap.SimpleEntry("payType", it)) }
    CheckoutMalfunctionReporter.reportSuccessWithPath(action, dimension)
}

fun OneTouchPurchasePresenter.sendRequestUrlLog(requestUrl: String?) {
    if (requestUrl == null) return
    logInteractor.logRequestUrl(requestUrl)
}

/**
 * For "payment" the current selectedIndex is sent with "pg_back" and then incremented, so an index
 * of 2 sends 2 and leaves 3 in the model. Other pages send the index unchanged with "load".
 * Nothing is sent when landing or its tracking list is null.
 */
fun OneTouchPurchasePresenter.sendLandingTrackEvents(pageName: String) {
    model.landing?.tracking?.let { eventModelList ->
        if (pageName == "payment") {
            sendTrackEvents(eventModelList,model.selectedIndex++, "pg_back")
        } else {
            sendTrackEvents(eventModelList, model.selectedIndex, "load")
        }
    }
}
