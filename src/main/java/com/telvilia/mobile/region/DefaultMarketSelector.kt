/*
 * Picks the default market by matching registered regions against the default region code.
 */
package com.telvilia.mobile.region

import com.telvilia.mobile.common.i18n.I18nBehavior
import com.telvilia.mobile.domain.intro.common.region.DefaultRegionProvider
import com.telvilia.mobile.domain.startup.region.presenter.MarketSelector
import com.telvilia.mobile.i18n.region.Region

class DefaultMarketSelector(
    private val i18nBehavior: I18nBehavior,
    private val defaultRegionProvider: DefaultRegionProvider
) : MarketSelector {
    /**
     * If registered regions are [KR, TW] and the default is TW, it returns TW. If no region
     * matches, it returns null.
     */
    override suspend fun select(): Region? {
        val defaultRegionCode = defaultRegionProvider.region
        return i18nBehavior.getRegisteredRegions()
            .firstOrNull { it.regionCode == defaultRegionCode }
    }
}
