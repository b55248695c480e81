/*
 * Builds the fixed list of supported regions, Korea and Taiwan, each pairing its languages,
 * currency and locale, with a new list built on each call.
 */
package com.telvilia.mobile.config

import com.telvilia.mobile.common.i18n.region.RegionListProvider
import com.telvilia.mobile.i18n.currency.Iso4217CurrencyCode
import com.telvilia.mobile.i18n.locale.CoupangLanguage
import com.telvilia.mobile.i18n.region.Region
import com.telvilia.mobile.i18n.region.RegionCode
import java.util.Locale
import javax.inject.Inject

class RegionListProviderImpl @Inject constructor() : RegionListProvider {
    /**
     * Korea passes an explicit "GMT+9" offset, while the Taiwan entry skips that positional
     * argument and names regionLocale, so its offset comes from the parameter's default.
     */
    override fun getRegions(): List<Region> = listOf(
        Region(
            RegionCode.KR,
            listOf(CoupangLanguage.KOREAN, CoupangLanguage.ENGLISH),
            Iso4217CurrencyCode.KRW,
            "GMT+9",
            Locale.KOREA
        ),
        Region(
            RegionCode.TW,
            listOf(CoupangLanguage.CHINESE_TRADITIONAL, CoupangLanguage.ENGLISH),
            Iso4217CurrencyCode.TWD,
            regionLocale = Locale.TAIWAN
        )
    )
}
