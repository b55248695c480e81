/*
 * Stores and looks up trade-in product info by handing both calls straight to the injected
 * shared-preference wrapper, with reads keyed by program.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.domain.sdp.data.sharedpref.TradeInSharedPref
import com.telvilia.mobile.domain.sdp.dto.TradeInProductInfo

class TradeInDataSourceImp(private val tradeInSharedPref: TradeInSharedPref) :
    TradeInDataSource {
    /**
     * The return type is nullable, so callers must handle a program with no stored info.
     */
    override fun getTradeInProductInfo(program: String): TradeInProductInfo? =
        tradeInSharedPref.getTradeInProductInfo(program)

    override fun saveTradeInProductInfo(tradeInProductInfo: TradeInProductInfo) {
        tradeInSharedPref.saveTradeInProductInfo(tradeInProductInfo)
    }
}
