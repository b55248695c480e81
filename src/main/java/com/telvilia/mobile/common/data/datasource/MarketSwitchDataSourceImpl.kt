/*
 * Reads the market switch flag, which is stored as a string, as true only for the exact value
 * "true", and clears it by writing "false".
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.data.sharedpref.MarketSwitchPreference

class MarketSwitchDataSourceImpl (
    private val marketSwitchPreference: MarketSwitchPreference
): MarketSwitchDataSource {
    override fun isMarketSwitch(): Boolean {
        return marketSwitchPreference.isMarketSwitch == "true"
    }

    override fun clearMarketSwitch() {
        marketSwitchPreference.setMarketSwitch("false")
    }
}
