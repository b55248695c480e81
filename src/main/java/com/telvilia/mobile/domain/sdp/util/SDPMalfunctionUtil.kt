/*
 * Reports to MalfunctionManager when the vendor item sent for add-to-cart or direct checkout
 * differs from the option the user selected. Each method compares only the first vendor item's
 * primaryVendorItemId and treats a null id as a mismatch. Any exception raised during the check is
 * logged through the Crashlytics wrapper, wrapped in a RuntimeException, and is not rethrown.
 */
package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.common.malfunction.MalfunctionManager
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.common.model.dto.SDPRequestVendorItemDTO
import com.telvilia.mobile.foundation.util.CollectionUtil

object SDPMalfunctionUtil {

    @JvmStatic
    fun reportAddToCartMismatch(postData: Map<String, Any>?, addToCartUrl: String?, selectedOptionVID: Long) {
        try {
            // Goes on only when postData holds a non-empty List under vendorItems whose first
            // element is an SDPRequestVendorItemDTO. Any other shape, such as a list of maps, is
            // skipped without a report.
            postData?.get("vendorItems")?.takeIf { it is List<*> && CollectionUtil.isNotEmpty(it) }?.let {
                (it as? List<*>)?.get(0)?.takeIf { vendorData ->
                    vendorData is SDPRequestVendorItemDTO
                }?.let { vendorData ->
                    val currentVID = (vendorData as SDPRequestVendorItemDTO).primaryVendorItemId
                    // Example: a primaryVendorItemId of 101 against a selectedOptionVID of 102
                    // reports with the text vid=101,should be102.
                    if (currentVID == null || currentVID != selectedOptionVID) {
                        // mismatch
                        MalfunctionManager.report(
                            "SDP",
                            "addToCartFail",
                            MalfunctionReasonType.Native.toReasonWithExtra("mismatchedVID"),
                            "vid=$currentVID,should be$selectedOptionVID",
                            addToCartUrl
                        )
                    }
                }
            }

        } catch (ex: Exception) {
            // Wrapping keeps the util's name as the logged message and the original exception as
            // its cause.
            ModuleManager.get(CrashlyticsWrapper::class.java).logException(RuntimeException("SDPMalfunctionUtil", ex))
        }
    }

    @JvmStatic
    fun reportDirectCheckoutMismatch(requestVendorItems: List<SDPRequestVendorItemDTO>, checkoutUrl: String?, selectedOptionVID: Long) {
        try {
            // An empty list reports nothing. Only element 0 is compared, so later items are never
            // checked.
            if (CollectionUtil.isNotEmpty(requestVendorItems)) {
                val vid = requestVendorItems[0].primaryVendorItemId
                if (vid == null || vid != selectedOptionVID) {
                    // mismatched
                    MalfunctionManager.report(
                        "SDP",
                        "directCheckoutFail",
                        MalfunctionReasonType.Native.toReasonWithExtra("mismatchedVID"),
                        "vid=$vid,should be$selectedOptionVID",
                        checkoutUrl
                    )
                }
            }
        } catch (ex: Exception) {
            ModuleManager.get(CrashlyticsWrapper::class.java).logException(RuntimeException("SDPMalfunctionUtil", ex))
        }
    }
}
