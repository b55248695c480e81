/*
 * Carries the identifiers, prices, logging payloads and display hints of one vendor item. Building
 * an instance runs a check: if the AB test flag is on and finalPriceStd is null, a non-fatal
 * exception is reported through the shared crash wrapper. i18nFinalPrice reads finalPriceStd first
 * and falls back to the deprecated finalPrice.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.CouMoneyVO
import com.telvilia.mobile.common.dto.SecondDepthCategory
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.wrapper.internal.CrashlyticsWrapperImpl
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.i18n.currency.coumoney.toLong

data class VendorItem(
        val vendorItemId: Long? = null,
        val itemId: Long? = null,
        val productId: Long? = null,
        @Deprecated(message = "Use finalPriceStd instead") val finalPrice: Long? = null,
        val finalPriceStd: CouMoneyVO? = null,
        val logging: LoggingVO? = null,
        val oneClickStyle: String? = null,
        val bundleInfo: BundleInfoVO? = null,
        val insuranceRecommendBarLogging: LoggingVO? = null,
        val handleBarLogging: LoggingVO? = null,
        val pacHandleBarLogging: LoggingVO? = null,
        val optionPickerLogging: LoggingVO? = null,
        val wowRegisterUrl: String? = null,
        val atfBottomSpacing: Int? = null,
        val relationKey: String? = null,
        val fbiProductType: String? = null,
        val mostRecentCategory: SecondDepthCategory? = null
) : DTO {
    companion object {
        /**
         * A single wrapper is held by the companion, so every VendorItem instance reports through
         * the same object.
         */
        private val crashlytics: CrashlyticsWrapperImpl = CrashlyticsWrapperImpl()
    }

    /**
     * This also runs for copy(), so a copy without finalPriceStd reports again.
     */
    init {
        // Reports a missing standardized price when the check is switched on
        if (CommonABTestMap.isNullCouMoneyLoggingEnabled() && finalPriceStd == null) {
            crashlytics.logException(NullCouMoneyException("i18n: VendorItem - finalPriceStd"))
        }
    }

    /**
     * With finalPriceStd null and finalPrice 1500 this gives 1500, and with both null it gives
     * null.
     */
    val i18nFinalPrice: Long?
        get() = finalPriceStd?.toLong() ?: finalPrice

    private class NullCouMoneyException(message: String) : Exception(message)
}
