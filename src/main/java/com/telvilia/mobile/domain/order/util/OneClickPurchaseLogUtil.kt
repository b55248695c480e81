/*
 * Builds one-click purchase landing events and sends them through FluentLogger. It also formats
 * timestamps for the events' API start and end fields. The landing result Boolean is sent as the
 * string success or fail.
 */
package com.telvilia.mobile.domain.order.util

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.order.schema.CheckoutOneClickPurchasePageView
import java.text.SimpleDateFormat

object OneClickPurchaseLogUtil {
    const val ONE_CLICK_PURCHASE_LAND_FROM_SDP_V1 = "one_click_purchase_land_from_sdp_v1"
    const val ONE_CLICK_PURCHASE_LAND_FROM_REBUILD_SDP_V1 = "one_click_purchase_land_from_rebuild_sdp_v1"
    const val ONE_CLICK_PURCHASE_LAND_FROM_SDP_V2 = "one_click_purchase_land_from_sdp_v2"

    fun logLanding(landType: String) {
        // Logs with result fail, landAvailable false and empty start and end times.
        logLandingWithDetails(landType, false, false, "", "")
    }

    fun logLandingWithDetails(landType: String, landingResult: Boolean = false, available: Boolean = false, startTime: String, endTime: String) {
        val checkoutOneClickPurchasePageView = CheckoutOneClickPurchasePageView.Builder()
                .setLandType(landType)
                .setLandResult(if(landingResult) "success" else "fail")
                .setLandAvailable(available)
                .setApiStartTime(startTime)
                .setApiEndTime(endTime)
                .build()
        FluentLogger.getInstance()
                .withSchema(checkoutOneClickPurchasePageView)
                .send()
    }

    fun formatCurrentTime(): String {
        return try {
            // Hours, minutes, seconds and milliseconds are all colon-separated, using the device's
            // default locale and time zone.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(System.currentTimeMillis())
        }catch (e:Exception){
            // The exception goes to the crash-reporting module, and an empty string is returned so
            // the caller can still log.
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e)
            ""
        }
    }
}
