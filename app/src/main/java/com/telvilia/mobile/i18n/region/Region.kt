/*
 * Describes a market region with its languages, currency, timezone and locale; a default-built
 * instance stands for an unsupported region.
 */
package com.telvilia.mobile.i18n.region

import androidx.annotation.Keep
import com.telvilia.mobile.i18n.currency.Iso4217CurrencyCode
import com.telvilia.mobile.i18n.locale.CoupangLanguage
import java.util.Locale

@Keep
data class Region(
    val regionCode: RegionCode = RegionCode.UNKNOWN,
    val supportLanguages: List<CoupangLanguage> = emptyList(),
    val currency: Iso4217CurrencyCode = Iso4217CurrencyCode.TWD,
    val timezone: String = "GMT+0",
    val regionLocale: Locale = Locale.TAIWAN
) {
    /**
     * False only for UNKNOWN, the code every default-built Region carries.
     */
    fun isValid() = regionCode != RegionCode.UNKNOWN

    companion object {
        private val NotSupportedRegion = Region()

        fun getNotSupportedRegion() = NotSupportedRegion
    }
}
