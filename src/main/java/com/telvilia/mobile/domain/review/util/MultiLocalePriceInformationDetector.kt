/*
 * Chooses a price-text detector from the currency of the selected region: TWD and KRW each get
 * their own detector, and every other currency gets the default one. The check is then delegated
 * to that detector, which is built new on each call, so the region is read at call time.
 */
package com.telvilia.mobile.domain.review.util

import com.telvilia.mobile.i18n.currency.Iso4217CurrencyCode
import com.telvilia.mobile.i18n.region.RegionBehavior

class MultiLocalePriceInformationDetector(private val regionBehavior: RegionBehavior) :
    PriceInformationDetector {
    override fun isContainPriceInfo(text: String?): Boolean {
        return when (regionBehavior.selectedRegion.currency) {
            Iso4217CurrencyCode.TWD -> TwPriceInformationDetector().isContainPriceInfo(text)
            Iso4217CurrencyCode.KRW -> KrPriceInformationDetector().isContainPriceInfo(text)
            else -> DefaultPriceInformationDetector().isContainPriceInfo(text)
        }
    }
}
