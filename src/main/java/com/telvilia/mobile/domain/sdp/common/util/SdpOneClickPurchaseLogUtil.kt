/*
 * Builds one-click purchase analytics records and sends each one through the shared FluentLogger
 * instance. The click and impression loggers each take an event name, such as the v1 and v2
 * constants here, and the A/B test logger takes start and end stamps, which getCurrentTimeString
 * can produce. Each log method builds a fresh schema object through its builder and logs it at
 * once. The methods share no state, so they can be called in any order.
 */
package com.telvilia.mobile.domain.sdp.common.util

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.sdp.common.schema.SdpBtnToOneClickPurchase
import com.telvilia.mobile.domain.sdp.common.schema.SdpImpressionBtnToOneClickPurchase
import com.telvilia.mobile.domain.sdp.common.schema.SdpOneClickPurchaseAbTest
import java.text.SimpleDateFormat

object SdpOneClickPurchaseLogUtil {
    const val CHECKOUT_BTN_IMPRESSION_V1 = "checkout_btn_impression_v1"
    const val CHECKOUT_BTN_CLICK_V1 = "checkout_btn_click_v1"
    const val CHECKOUT_BTN_IMPRESSION_V2 = "checkout_btn_impression_v2"
    const val CHECKOUT_BTN_CLICK_V2 = "checkout_btn_click_v2"

    fun getCurrentTimeString(): String {
        return try {
            // A new SimpleDateFormat is built on each call, so no formatter instance is shared
            // between threads; the pattern gives millisecond precision after a colon.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(System.currentTimeMillis())
        } catch (e: Exception) {
            // On failure the exception is recorded to Crashlytics and an empty string is returned,
            // so callers get a blank stamp instead of a crash.
            ModuleManager.get(CommonModule.CRASHLYTICS).recordException(e)
            ""
        }
    }

    fun logOneClickPurchaseAbTest(startTime: String, endTime: String) {
        val pairSdpBtnToOneClickPurchaseAbTest =
            SdpOneClickPurchaseAbTest.Builder()
                .setSendStartTime(startTime)
                .setSendEndTime(endTime)
                .build()
        FluentLogger.getInstance()
            .withData(pairSdpBtnToOneClickPurchaseAbTest)
            .log()
    }

    fun logCheckoutBtnClick(eventName: String) {
        val pairSdpBtnToOneClickPurchase =
            SdpBtnToOneClickPurchase.Builder()
                .setEventName(eventName)
                .build()
        FluentLogger.getInstance()
            .withData(pairSdpBtnToOneClickPurchase)
            .log()
    }

    fun logCheckoutBtnImpression(eventName: String) {
        val pairSdpBtnToOneClickPurchase: SdpImpressionBtnToOneClickPurchase =
            SdpImpressionBtnToOneClickPurchase.Builder()
                .setEventName(eventName)
                .build()
        FluentLogger.getInstance()
            .withData(pairSdpBtnToOneClickPurchase)
            .log()
    }
}
