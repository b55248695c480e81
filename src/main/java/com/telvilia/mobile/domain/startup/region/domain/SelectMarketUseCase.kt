/*
 * Contract for choosing a market region at startup, with three outcomes: a region was already
 * chosen, a new valid region was stored, or no valid region was found.
 */
package com.telvilia.mobile.domain.startup.region.domain

import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.i18n.region.Region

interface SelectMarketUseCase : UseCase {
    suspend fun selectMarket(): SelectMarketResponse

    sealed class SelectMarketResponse : UseCaseContract.Response {
        data object MarketNotChanged : SelectMarketResponse()

        class MarketChanged(private val region: Region) : SelectMarketResponse()

        data object MarketNotFound : SelectMarketResponse()
    }
}
