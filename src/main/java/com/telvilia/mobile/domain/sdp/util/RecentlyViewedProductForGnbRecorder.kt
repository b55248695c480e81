package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.domain.sdp.dto.GnbHitDTO

/**
 * Each save replaces the stored record with the new one and returns the record it replaced. gnbHit
 * may be null.
 */
interface RecentlyViewedProductForGnbRecorder {

    /**
     * Saves a new record and returns the previously saved one.
     * @param gnbHit the hit to record
     * @return the previous [ProductRecord], or null if there is none
     * */
    fun saveNewRecordAndGetOldRecord(gnbHit: GnbHitDTO?): ProductRecord?

    data class ProductRecord(
        val memberSrl: String,
        val startAt: Long,
        val productId: Long,
        val itemId: Long,
        val vendorItemId: Long,
        val imageUrl: String
    )
}
