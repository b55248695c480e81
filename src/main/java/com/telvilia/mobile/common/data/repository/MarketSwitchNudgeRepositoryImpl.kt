/*
 * Reports whether a market switch flag is set by reading the data source lazily inside a Single,
 * and clears that flag synchronously.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.datasource.MarketSwitchDataSource
import io.reactivex.rxjava3.core.Single

class MarketSwitchNudgeRepositoryImpl(
    private val marketSwitchDataSource: MarketSwitchDataSource
) : MarketSwitchNudgeRepository {

    override fun isMarketSwitch(): Single<Boolean> {
        // fromCallable defers the read until subscription; in RxJava 3 a null result makes the
        // Single fail with a NullPointerException.
        return Single.fromCallable { fetchMarketSwitch() }
    }

    override fun clearMarketSwitch() {
        marketSwitchDataSource.clearMarketSwitch()
    }

    private fun fetchMarketSwitch(): Boolean? {
        return marketSwitchDataSource.isMarketSwitch()
    }
}
