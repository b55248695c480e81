/*
 * Saves and reads a per-member, per-issuance expire time through WowCardIssuanceDataSource. Both
 * directions build the key the same way: a fixed prefix followed directly by memberSrl and then
 * wowCardIssuanceId.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.repository

import com.telvilia.mobile.domain.cart.business.interstitial.data.datasource.WowCardIssuanceDataSource

class WowCardIssuanceRepositoryImpl(private val dataSource: WowCardIssuanceDataSource) :
    WowCardIssuanceRepository {
    override fun getWowCardIssuanceExpireTime(memberSrl: String, wowCardIssuanceId: String): Long {
        // Reads build the same key as saves, so a value saved for memberSrl "12" and id "A" is
        // found under "WOW_CARD_ISSUANCE_EXPIRE_TIME_12A".
        return dataSource.getWowCardIssuanceExpireTime(
            WOW_CARD_ISSUANCE_EXPIRE_TIME + memberSrl + wowCardIssuanceId
        )
    }

    override fun saveWowCardIssuanceExpireTime(
        memberSrl: String,
        wowCardIssuanceId: String,
        expireTime: Long
    ) {
        dataSource.saveWowCardIssuanceExpireTime(
            WOW_CARD_ISSUANCE_EXPIRE_TIME + memberSrl + wowCardIssuanceId,
            expireTime
        )
    }

    companion object {
        private const val WOW_CARD_ISSUANCE_EXPIRE_TIME = "WOW_CARD_ISSUANCE_EXPIRE_TIME_"
    }
}
