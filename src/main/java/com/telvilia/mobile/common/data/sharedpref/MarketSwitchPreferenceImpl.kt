/*
 * Stores a market-switch value as a string in the supplied CoupangSharedPref under
 * KEY_IS_MARKET_SWITCH.
 */
package com.telvilia.mobile.common.data.sharedpref

class MarketSwitchPreferenceImpl(private val preference: CoupangSharedPref) : MarketSwitchPreference {
    override fun setMarketSwitch(isMarketSwitch: String) {
        // Edits the wrapped preferences object directly and commits, ignoring the commit result.
        preference.preferences
            .edit()
            .putString(KEY_IS_MARKET_SWITCH, isMarketSwitch)
            .commit()
    }

    /**
     * Returns null when nothing has been stored.
     */
    override fun isMarketSwitch(): String? = preference.getString(KEY_IS_MARKET_SWITCH, null)

    companion object {
        private const val KEY_IS_MARKET_SWITCH = "is_market_switch"
    }
}
