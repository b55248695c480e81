/*
 * Holds page-view and tracking state for checkout logging and forwards API log calls to the remote
 * data source. sendPVLog starts the flow: a "payment" page marks a return from the payment
 * gateway, bumps the counter and sends tracking events. sendTrackingLogData writes the current
 * state into the mandatory fields of each event. setOrderMappingLog must run first for events with
 * id "355" to carry interstitial data. The event models are changed in place, so callers see the
 * added fields.
 */
package com.telvilia.mobile.domain.checkout.data.repository

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging
import com.telvilia.mobile.domain.checkout.data.datasource.ApiLogRemoteDataSource
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.util.CheckoutMalfunctionReporter
import io.reactivex.rxjava3.core.Single
import java.util.AbstractMap

internal class ApiLogRepositoryImpl(
    private val remoteDataSource: ApiLogRemoteDataSource
) : ApiLogRepository {

    override var orderErrorLog: EventModel? = null

    override var purchaseBtnLog: EventModel? = null

    /**
     * Becomes "pg_back" only inside sendPVLog for the payment page, and sendTrackingLogData sets
     * it back to "load" after every send.
     */
    override var pvPageName: String = "load"
    /**
     * Counts payment-page views for this repository's lifetime and is never reset here.
     */
    override var pvPageCount: Int = 0
    override var interstitialType: String? = null
    override var isFreshInterstitialOverThreshold: Boolean? = null
    override var isMergeDeliveryBundleImpressed: Boolean = false

    override fun sendLog(type: String, checkoutIntentDTO: CheckoutIntentDTO?): Single<*> {
        return remoteDataSource.sendLog(type, checkoutIntentDTO)
    }

    override fun sendPVLog(
        pageName: String,
        checkoutIntentDTO: CheckoutIntentDTO?,
        commonLogDatas: List<EventModel>?
    ) {
        if (checkoutIntentDTO == null) return
        val checkoutType = checkoutIntentDTO.checkOutType
        val loggingPath = CheckoutLogInteractor.getLoggingPath(checkoutType, checkoutIntentDTO.isDirectSubscribe)

        // Example: on the first "payment" view the count goes from 0 to 1, and event "354" is sent
        // with pageLoadType "pg_back" and pgBackCount 1. The purchase view below is logged for
        // every page name.
        if ("payment" == pageName) {
            pvPageName = "pg_back"
            pvPageCount++
            sendTrackingLogData(commonLogDatas)
        }

        CheckoutLogInteractor.logPurchaseView(loggingPath, checkoutIntentDTO.searchKeyword)
    }

    override fun sendTrackingLogData(commonLogDatas: List<EventModel>?) {
        commonLogDatas?.forEach { eventModel ->
            if (eventModel.id == "354") {
                eventModel.mandatory["pageLoadType"] = pvPageName
                eventModel.mandatory["pgBackCount"] = pvPageCount
            } else if (eventModel.id == "355") {
                eventModel.mandatory["pageLoadType"] = pvPageName
                eventModel.mandatory["pgBackCount"] = pvPageCount
                eventModel.mandatory["interstitialType"] = interstitialType
                eventModel.mandatory["isFreshInterstitialOverThreshold"] = isFreshInterstitialOverThreshold
            }
            // Every event is sent, including ids other than "354" and "355", which go out
            // unchanged.
            FluentLogger.createEventBuilder().withEventModel(eventModel).send()
        }

        // Reset after each batch so that a later direct call reports "load" unless sendPVLog marks
        // a payment return again.
        pvPageName = "load"
    }

    /**
     * Only event "354" is enriched and sent; other events are dropped, and pvPageName is left as
     * it is.
     */
    override fun sendTrackingLogWhenPayFail(commonLogDatas: List<EventModel>?) {
        commonLogDatas?.forEach { eventModel ->
            if (eventModel.id == "354") {
                eventModel.mandatory["pageLoadType"] = pvPageName
                eventModel.mandatory["pgBackCount"] = pvPageCount
                FluentLogger.createEventBuilder().withEventModel(eventModel).send()
            }
        }
    }

    override fun reportPayResultErrorAction(payType: String?, pageUrl: String?, referrerType: String?) {
        val additionalTags = arrayListOf<AbstractMap.SimpleEntry<String, String>>()
        // A null or empty pay type adds no tag, so the failure metric is sent with no extra tags.
        if (payType?.isNotEmpty() == true) {
            additionalTags.add(AbstractMap.SimpleEntry("payType", payType))
        }
        CheckoutMalfunctionReporter.sendFailureMetricWithParams(
            CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT, additionalTags
        )
    }

    /**
     * A null log clears both interstitial fields.
     */
    override fun setOrderMappingLog(orderMappingLog: OrderMappingLogging?) {
        interstitialType = orderMappingLog?.interstitialType
        isFreshInterstitialOverThreshold = orderMappingLog?.isFreshInterstitialOverThreshold
    }
}
