/*
 * Sets the region only if none has been selected yet, asking the market selector once.
 */
package com.telvilia.mobile.domain.startup.region.domain

import com.telvilia.mobile.common.i18n.I18nBehavior
import com.telvilia.mobile.domain.startup.region.presenter.MarketSelector

internal class SelectMarketUseCaseImpl(
    private val i18nBehavior: I18nBehavior,
    private val marketSelector: MarketSelector
) : SelectMarketUseCase {
    override suspend fun selectMarket(): SelectMarketUseCase.SelectMarketResponse {
        if (i18nBehavior.hasSelectedRegion()) {
            return SelectMarketUseCase.SelectMarketResponse.MarketNotChanged
        }

        val region = marketSelector.select()
        // A null or invalid region yields MarketNotFound and leaves i18nBehavior unchanged; only a
        // valid region is stored and returned in MarketChanged.
        return if (region?.isValid == true) {
            i18nBehavior.region = region
            SelectMarketUseCase.SelectMarketResponse.MarketChanged(region)
        } else {
            SelectMarketUseCase.SelectMarketResponse.MarketNotFound
        }
    }
}
