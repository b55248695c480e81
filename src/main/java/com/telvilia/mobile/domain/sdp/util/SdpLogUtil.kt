/*
 * Tells whether a seller's option picker logging carries an exposure schema for a given impression
 * event name. Both methods follow the same null-safe chain down to exposureSchemas. They return
 * false when any link in the chain is null or when no schema's mandatory eventName matches.
 */
package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerInfoVO

object SdpLogUtil {
    @JvmStatic
    fun hasAuthorizedSellerImpression(sellerInfo: SdpSellerInfoVO?): Boolean {
        val eventModels: List<EventModel>? = sellerInfo?.optionPickerSellerLogging
            ?.loggingBypass
            ?.exposureSchemas
        eventModels?.forEach {
            // Returns true at the first matching schema, so duplicate schemas do not change the
            // result.
            if (it.mandatory["eventName"] == "impression_sdp_option_authorized_seller") {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun hasTopSellerImpression(sellerInfo: SdpSellerInfoVO?): Boolean {
        val eventModels: List<EventModel>? = sellerInfo?.optionPickerSellerLogging
            ?.loggingBypass
            ?.exposureSchemas
        eventModels?.forEach {
            // Same check as the authorized seller method, but with the top seller event name.
            if (it.mandatory["eventName"] == "impression_sdp_option_top_seller") {
                return true
            }
        }
        return false
    }
}
