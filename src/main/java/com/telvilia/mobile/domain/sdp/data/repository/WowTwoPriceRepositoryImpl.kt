/*
 * Decides whether the WowTwoPrice handle bar is needed by comparing a stored block expiry time
 * with the current time.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.sdp.data.datasource.WowTwoPriceLocalDataSource

class WowTwoPriceRepositoryImpl(
    private val local: WowTwoPriceLocalDataSource,
    private val currentTimeProvider: CurrentTimeProvider,
) : WowTwoPriceRepository {

    override fun needWowTwoPriceHandleBar(): Boolean {
        // Inclusive check: with expiry 1000 and now 1000 it returns true, and with now 999 it
        // returns false.
        return local.getWowTwoPriceBlockExpireTime() <= currentTimeProvider.getCurrentTimeMillis()
    }
}
