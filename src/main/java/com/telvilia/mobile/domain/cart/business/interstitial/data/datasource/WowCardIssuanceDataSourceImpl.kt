/*
 * Reads and saves a per-issuance expiry time for a card issuance, keyed by the issuance id, by
 * passing each call straight to the cart shared-preference interface.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.datasource

import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface

class WowCardIssuanceDataSourceImpl(private val pref: CartSharedPrefInterface) : WowCardIssuanceDataSource {
    override fun getWowCardIssuanceExpireTime(wowCardIssuanceId: String): Long {
        return pref.getWowIssuanceExpireTime(wowCardIssuanceId)
    }

    override fun saveWowCardIssuanceExpireTime(wowCardIssuanceId: String, expireTime: Long) {
        pref.setWowIssuanceExpireTime(wowCardIssuanceId, expireTime)
    }
}
