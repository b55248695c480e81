/*
 * Hands both saving and reading of trade-in product info to one data source, with reads keyed by a
 * program string.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.domain.sdp.data.datasource.TradeInDataSource
import com.telvilia.mobile.domain.sdp.dto.TradeInProductInfo

class TradeInRepositoryImpl(
    private val tradeInDataSource: TradeInDataSource,
) : TradeInRepository {
    /**
     * A null from the data source is passed on, so callers must handle a missing entry.
     */
    override fun getSavedTradeInProductInfo(program: String): TradeInProductInfo? =
        tradeInDataSource.getTradeInProductInfo(program)

    override fun saveTradeInProductInfo(tradeInProductInfo: TradeInProductInfo) =
        tradeInDataSource.saveTradeInProductInfo(tradeInProductInfo)
}
